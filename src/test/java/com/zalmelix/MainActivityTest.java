/*
 * Checks the activity's start screen and that each menu index opens the matching screen class.
 */
package com.zalmelix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.zalmelix.fragment.RecordChantFragment;
import com.zalmelix.fragment.SettingsFragment;
import com.zalmelix.fragment.StaffPicksFragment;
import com.zalmelix.fragment.TeamChantTypePagerFragment;
import com.zalmelix.fragment.TeamNewChantsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTeamChantsAndTheMenuShowsEveryScreen() {
        TestData.sync();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(TeamChantTypePagerFragment.class, TestData.shown(activity).getClass());

        Class<?>[] screens = {TeamChantTypePagerFragment.class, RecordChantFragment.class, SettingsFragment.class,
                StaffPicksFragment.class, TeamNewChantsFragment.class};
        // One menu item per screen.
        assertEquals(screens.length, shadowOf(activity).getOptionsMenu().size());
        // Going from the last index down, every click switches to a screen other than the one
        // shown, so each assertion holds only if that click took effect; the loop ends back on
        // screen 0.
        for (int i = screens.length - 1; i >= 0; i--) {
            assertEquals(screens[i], TestData.show(activity, i).getClass());
        }
    }
}
