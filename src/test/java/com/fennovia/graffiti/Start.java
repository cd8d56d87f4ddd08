/*
 * Launches the app through the package manager's launch intent, starts whatever activity the
 * launcher opens next, and idles the main looper so the ad loads answer. It then prints the
 * screen's class, the grid's cell and column counts, and whether the banner has a height. It
 * asserts nothing, so it fails only when a step throws, for example when the launch intent is
 * missing or the screen has no grid.
 */
package com.fennovia.graffiti;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does, follows it into the grid and prints what the screen holds.
 * Not part of the default test run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fennovia.graffiti");
        Activity launcher = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        SecongPageTest.idle();
        GridView grid = screen.findViewById(R.id.rcvMain);
        ViewGroup banner = screen.findViewById(R.id.ad_view_container);
        System.out.println("screen: " + screen.getClass().getName() + ", cells: " + grid.getCount()
                + ", columns: " + grid.getNumColumns() + ", banner loaded: " + (banner.getHeight() > 0));
    }
}
