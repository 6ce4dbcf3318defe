/*
 * Opens each list screen through MainActivity and checks its rows, title and empty behaviour
 * against TestData. The activity is created before each test body runs, so a test that fills data
 * afterwards sees it only by showing a screen again, which builds a new fragment that queries
 * afresh.
 */
package com.zalmelix.fragment;

import static com.zalmelix.TestData.show;
import static com.zalmelix.TestData.shown;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalmelix.MainActivity;
import com.zalmelix.TestData;
import com.zalmelix.data.model.Browsable;
import com.zalmelix.data.model.ChantType;
import com.zalmelix.data.model.Team;
import com.zalmelix.team449.R;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseScreensTest {

    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * Reads the names held by the screen's ListView through its adapter, not what is drawn.
     */
    private static List<String> rows(Fragment screen) {
        ListView list = screen.getView().findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(((Browsable) list.getItemAtPosition(i)).getName());
        }
        return rows;
    }

    private Fragment page(Fragment pagerScreen, ChantType type) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(type.getIndex());
        // Lets the page's fragment transaction run.
        shown(activity);
        // The support FragmentPagerAdapter tags each page "android:switcher:" plus the pager id
        // and position, which is how the page is found in the pager screen's child fragment
        // manager.
        return pagerScreen.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + type.getIndex());
    }

    @Test
    public void teamChantsByTypeHaveATabAndAPagePerType() {
        TestData.sync();
        Fragment pagerScreen = show(activity, 0);
        ViewPager pager = activity.findViewById(R.id.pager);
        // One page per ChantType, ALL_CATEGORIES included.
        assertEquals(ChantType.values().length, pager.getAdapter().getCount());
        // The title of page 2 is the enum name.
        assertEquals("PLAYERS", pager.getAdapter().getPageTitle(ChantType.PLAYERS.getIndex()));
        // The all-categories page lists every chant of team 449 in insertion order, and the
        // classics page lists only the two classics.
        assertEquals(List.of("Old classic", "Player song", "New classic"), rows(page(pagerScreen, ChantType.ALL_CATEGORIES)));
        assertEquals(List.of("Old classic", "New classic"), rows(page(pagerScreen, ChantType.CLASSICS)));
        // No away-days chant exists, so that page is the no-chants screen instead of a list.
        assertEquals(TeamNoChantsFragment.class, page(pagerScreen, ChantType.AWAY_DAYS).getClass());

        Bundle args = new Bundle();
        // A new pager screen with category_name set to a type's name starts on that type's page,
        // here page 2.
        args.putString("category_name", "PLAYERS");
        Fragment opened = Fragment.instantiate(activity, TeamChantTypePagerFragment.class.getName(), args);
        // commitNow() runs the transaction at once, so no looper idle is needed before the pager
        // is read.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, opened).commitNow();
        assertEquals(ChantType.PLAYERS.getIndex(), ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void newChantsComeNewestFirstUnderTheTeamsAbbreviation() {
        TestData.sync();
        // Screen 4 sorts by release date, newest first, and takes its title from the team's
        // abbreviation.
        assertEquals(List.of("Player song", "New classic", "Old classic"), rows(show(activity, 4)));
        assertEquals("New chants of ZLX", activity.getTitle().toString());
    }

    @Test
    public void newChantsGiveWayToTheNoChantsScreenWithoutChants() {
        // The team exists but has no chants.
        Realm.getDefaultInstance().insert(new Team(449, "ZLX"));
        // Screen 4 with no rows is replaced by the no-chants screen.
        assertEquals(TeamNoChantsFragment.class, show(activity, 4).getClass());
    }

    @Test
    public void staffPicksComeNewestFirstWithTheirDates() {
        TestData.sync();
        Fragment screen = show(activity, 3);
        assertEquals(List.of("Other team's classic", "Old classic"), rows(screen));
        ListView list = screen.getView().findViewById(R.id.list);
        // Row 1 is the older pick, whose date is OLD in the default date format.
        TextView date = list.getAdapter().getView(1, null, list).findViewById(R.id.chant_date);
        assertEquals(DateFormat.getDateInstance().format(TestData.OLD), date.getText().toString());
    }

    @Test
    public void noChantsShowsProgressUntilTheFirstSyncThenButtonsToOtherScreens() {
        // No synced time yet, so screen 0 shows progress and hides the info along with its
        // buttons.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_chants_progress).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.no_chants_info_wrapper).getVisibility());

        // Any non-zero synced time counts as synced.
        TestData.setSyncedTime(1);
        Realm.getDefaultInstance().insert(new Team(449, "ZLX"));
        int[] buttons = {R.id.button_record, R.id.button_cod, R.id.button_new_chants};
        // The new-chants button leads to the no-chants screen again because team 449 has no chants
        // here.
        Class<?>[] screens = {RecordChantFragment.class, StaffPicksFragment.class, TeamNoChantsFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each round starts from a new screen 0, whose fragment reads the synced time afresh.
            show(activity, 0);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.no_chants_info_wrapper).getVisibility());
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], shown(activity).getClass());
        }
    }
}
