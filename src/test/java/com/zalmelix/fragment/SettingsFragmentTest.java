/*
 * Checks that Save stores the alert choices and the account, and that a new settings screen shows
 * them again along with the version and the title.
 */
package com.zalmelix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalmelix.MainActivity;
import com.zalmelix.TestData;
import com.zalmelix.team449.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void savedSettingsShowAgainWithTheVersion() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Screen 2 is settings.
        TestData.show(activity, 2);
        ((CheckBox) activity.findViewById(R.id.cbBlogAlerts)).setChecked(false);
        ((CheckBox) activity.findViewById(R.id.cbStaffPicksAlerts)).setChecked(false);
        ((EditText) activity.findViewById(R.id.etAccount)).setText("fan449");
        activity.findViewById(R.id.btnSave).performClick();

        // Showing another screen and then settings again builds a fresh fragment, so the values
        // below are read back from LocalStorage rather than left over in the old views.
        TestData.show(activity, 0);
        TestData.show(activity, 2);
        assertFalse(((CheckBox) activity.findViewById(R.id.cbBlogAlerts)).isChecked());
        // The boxes left untouched were saved as they loaded, which was on.
        assertTrue(((CheckBox) activity.findViewById(R.id.cbMyTeamChantAlerts)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.cbNewsAlerts)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.cbStaffPicksAlerts)).isChecked());
        assertEquals("fan449", ((EditText) activity.findViewById(R.id.etAccount)).getText().toString());
        // The version name read from the package info.
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.settings_appversion)).getText().toString());
        assertEquals(activity.getString(R.string.menu_settings), activity.getTitle().toString());
    }
}
