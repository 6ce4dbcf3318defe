/*
 * Drives the whole app without a device. The data and the synced time are set before the activity
 * starts, so the first screen already sees them; the requested screen is then opened through the
 * menu and its visible text is written to standard output.
 */
package com.zalmelix;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here (see README): runs the launcher activity under Robolectric, its host, with
 * the database filled as the chants sync would, shows screen -Dscreen (0 to 4) through the menu
 * and prints the title and the texts the screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        TestData.sync();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Reads the system property screen, 0 when it is unset; it is a menu index as in
        // MainActivity.
        TestData.show(activity, Integer.getInteger("screen", 0));
        System.out.println("Title: " + activity.getTitle());
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // A hidden or gone view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so only text the user can read is printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
