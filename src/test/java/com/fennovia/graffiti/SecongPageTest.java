/*
 * Robolectric tests that drive the launcher, the wallpaper grid, the pager and info page it opens,
 * and the rate dialog against the libraries under stubs. They check started intents, view counts
 * and the shared interstitial slot. The click counter and the interstitial live in static fields
 * of MainActivity, so each test resets them first. Most tests open the grid through openGrid and
 * then run the main looper with idle so that posted ad callbacks fire; Start and
 * WallpaerPagerActivityTest reuse idle and assertOpensDeveloperPage.
 */
package com.fennovia.graffiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.kobakei.ratethisapp.RateThisApp;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SecongPageTest {
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Both fields are static, so a counter left non-zero by another test would shift the
     * every-second-call rotation checked below.
     */
    @Before
    public void resetSharedInterstitial() {
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAdSplash = null;
    }

    /**
     * The stubs' interstitial load is posted with no delay and their AdView answers after 100 ms,
     * so advancing the main looper by 100 ms lets both report.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static SecongPage openGrid() {
        // setup takes the activity through create, start and resume and makes it visible before
        // the looper is run.
        SecongPage page = Robolectric.buildActivity(SecongPage.class).setup().get();
        idle();
        return page;
    }

    static void assertOpensDeveloperPage(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"), intent.getData());
        // Checking the package proves the intent is limited to the Play Store app rather than any
        // handler of the link.
        assertEquals("com.android.vending", intent.getPackage());
    }

    @Test
    public void startOpensGridAndFillsInterstitialSlot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(SecongPage.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The slot is filled only because idle let the posted load callback run; without idle it
        // would still be null.
        assertNotNull(MainActivity.mInterstitialAdSplash);
    }

    @Test
    public void gridHas90CellsIn3ColumnsAndBannerOverSpacer() {
        SecongPage page = openGrid();
        GridView grid = page.findViewById(R.id.rcvMain);
        assertEquals(90, grid.getCount());
        assertEquals(3, grid.getNumColumns());
        View banner = ((ViewGroup) page.findViewById(R.id.ad_view_container)).getChildAt(0);
        // The spacer's height must match the loaded banner's, which the stubs' AdSize makes 50 dp,
        // or 90 dp from a width of 728 dp.
        assertEquals(page.findViewById(R.id.SpaceAdsSecondPage).getHeight(), banner.getHeight());
    }

    @Test
    public void tapOnCellOpensPagerAtThatCell() {
        SecongPage page = openGrid();
        ((GridView) page.findViewById(R.id.rcvMain)).getChildAt(4).performClick();
        // One tap runs showInterstitial once, so the counter goes from 0 to 1.
        assertEquals(1, MainActivity.clickCounterAd);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(4, intent.getIntExtra("pos", -1));
        assertEquals(page.imgArrylist, intent.getStringArrayListExtra("list"));

        Activity pager = Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup().get();
        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        assertEquals(4, viewPager.getCurrentItem());
        // The pager keeps only its current page as a child, so there is one view even though the
        // list holds 90 URLs.
        assertEquals(1, viewPager.getChildCount());
    }

    @Test
    public void interstitialShowsOnEverySecondCallAndReloads() {
        SecongPage page = openGrid();
        // Reloading and idling puts a fresh ad in the slot, so the next two calls start from a
        // known object.
        page.reloadInterstitialAds();
        idle();
        InterstitialAd first = MainActivity.mInterstitialAdSplash;
        assertNotNull(first);

        // First call: the counter becomes 1, no dialog appears and the slot keeps the same ad.
        page.showInterstitial();
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertSame(first, MainActivity.mInterstitialAdSplash);

        // Second call: the ad shows as a dialog, and once idle lets the reload answer, a different
        // ad takes the slot.
        page.showInterstitial();
        idle();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNotSame(first, MainActivity.mInterstitialAdSplash);
        assertNotNull(MainActivity.mInterstitialAdSplash);
    }

    @Test
    public void privacyRowOpensInfoPageWithText() {
        SecongPage page = openGrid();
        page.findViewById(R.id.PrivacyClick).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        Activity info = Robolectric.buildActivity(InfoPage.class, intent).setup().get();
        // The info page's layout root is read as the TextView that holds the privacy text.
        TextView text = (TextView) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(info.getString(R.string.privacy_text), text.getText().toString());
    }

    @Test
    public void moreAppsOpensDeveloperPage() {
        assertOpensDeveloperPage(openGrid(), R.id.textGoMarketSecondPage);
    }

    /**
     * Sets the app's first install time to installedAgo ms before now and then opens the grid the
     * given number of times. Config(30, 100) asks for 30 days and 100 launches, far above what
     * these tests expect, so the assertions hold only when the grid's own criteria replace it on
     * each launch.
     */
    private AlertDialog launchGrid(int times, long installedAgo) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - installedAgo;
        for (int i = 0; i < times; i++) {
            // Each launch is a new process, in which the library has not yet been given the app's config.
            RateThisApp.init(new RateThisApp.Config(30, 100));
            openGrid();
        }
        // This returns the latest dialog of any kind; the rate dialog is an AlertDialog, so it
        // appears here.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void rateDialogOnFourthLaunchOneDayAfterInstall() {
        // Launch counts stay in shared preferences within one test, so the second call is the
        // fourth launch. Three launches show nothing; the fourth, one day after install, shows the
        // dialog.
        assertNull(launchGrid(3, DAY));
        assertNotNull(launchGrid(1, DAY));
    }

    @Test
    public void noRateDialogOnInstallDay() {
        // On the install day the elapsed time is about 0, so even four launches show no dialog.
        assertNull(launchGrid(4, 0));
    }
}
