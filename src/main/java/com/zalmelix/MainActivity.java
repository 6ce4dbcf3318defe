/*
 * Hosts every screen of the app in one container and swaps in a new fragment whenever the options
 * menu or a screen's FragmentCallBack call asks for an index. The index is the shared key: it
 * picks the fragment class from SCREENS and the title from MENU_TITLES, and it is also the menu
 * item id, so a menu click can pass its id straight on. Both arrays must therefore keep the same
 * order and length. A fresh start shows screen 0.
 */
package com.zalmelix;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.zalmelix.fragment.RecordChantFragment;
import com.zalmelix.fragment.SettingsFragment;
import com.zalmelix.fragment.StaffPicksFragment;
import com.zalmelix.fragment.TeamChantTypePagerFragment;
import com.zalmelix.fragment.TeamNewChantsFragment;
import com.zalmelix.interf.FragmentCallBack;
import com.zalmelix.team449.R;

/**
 * Shows one screen at a time; the menu and the screens switch them by index.
 */
public class MainActivity extends FragmentActivity implements FragmentCallBack {

    /**
     * Indexes 0 to 4, in the order TestData.show and the tests use; an index outside this range
     * makes onSelectFragment throw ArrayIndexOutOfBoundsException.
     */
    private static final Class<?>[] SCREENS = {TeamChantTypePagerFragment.class, RecordChantFragment.class,
            SettingsFragment.class, StaffPicksFragment.class, TeamNewChantsFragment.class};
    private static final int[] MENU_TITLES = {R.string.menu_browse, R.string.menu_record, R.string.menu_settings,
            R.string.title_staff_picks, R.string.menu_new_chants};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager already restores the screen that was shown, and
        // replacing it here would send the user back to screen 0.
        if (savedInstanceState == null) {
            onSelectFragment(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < MENU_TITLES.length; i++) {
            // Item id and order both equal the index, e.g. the settings title gets id 2, which
            // onOptionsItemSelected relies on.
            menu.add(Menu.NONE, i, i, MENU_TITLES[i]);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onSelectFragment(item.getItemId());
        return true;
    }

    @Override
    public void onSelectFragment(int index) {
        // A new instance with no arguments replaces whatever is in the container; commit() runs
        // later on the main thread, which is why the tests idle the looper before looking.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, Fragment.instantiate(this, SCREENS[index].getName())).commit();
    }
}
