/*
 * Robolectric tests of the full-screen pager. Each builds the pager from an intent holding two
 * URLs and start position 1, as a tap in the grid sends them. The tests check that the ad spacer
 * gives way once the banner loads, that it stays when the pager is closed before the banner
 * answers, and that the back row and the more-apps link behave.
 */
package com.fennovia.graffiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WallpaerPagerActivityTest {

    private ActivityController<WallpaerPagerActivity> pager() {
        Intent intent = new Intent()
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("https://a.example/1.jpg", "https://a.example/2.jpg")))
                .putExtra("pos", 1);
        return Robolectric.buildActivity(WallpaerPagerActivity.class, intent);
    }

    @Test
    public void spacerIsHiddenOnceBannerLoads() {
        // Only create has run at this point, so the spacer is checked before any banner can
        // answer.
        ActivityController<WallpaerPagerActivity> controller = pager().create();
        View spacer = controller.get().findViewById(R.id.space_ad_full_wallpaper);
        assertEquals(View.VISIBLE, spacer.getVisibility());
        controller.start().resume().visible();
        SecongPageTest.idle();
        assertEquals(View.GONE, spacer.getVisibility());
    }

    @Test
    public void closedPagerReleasesBanner() {
        // The activity is destroyed before idle. The banner's delayed answer is dropped only if
        // the activity destroyed its banner, and the still-visible spacer checks exactly that.
        ActivityController<WallpaerPagerActivity> controller = pager().setup().pause().stop().destroy();
        SecongPageTest.idle();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.space_ad_full_wallpaper).getVisibility());
    }

    @Test
    public void backRowClosesPager() {
        WallpaerPagerActivity activity = pager().setup().get();
        activity.findViewById(R.id.linerImageBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreAppsOpensDeveloperPage() {
        SecongPageTest.assertOpensDeveloperPage(pager().setup().get(), R.id.textButton2);
    }
}
