/*
 * Builds a wallpaper grid screen. onCreate lays out the view, posts the adaptive banner load,
 * sizes a spacer to the banner height and runs the RateThisApp prompt check. It then wires a store
 * link and an info-page link, fills a fixed list of 90 image URLs and hands it to a three-column
 * RecyclerViewAdapter. Banner width comes from getAdSize, which reads the container's laid-out
 * width or falls back to the screen width. The banner view in adView follows the activity through
 * onPause, onResume and onDestroy, while showInterstitial and reloadInterstitialAds share the
 * interstitial and a click counter through static fields on MainActivity.
 */
package com.fennovia.graffiti;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kobakei.ratethisapp.RateThisApp;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity {
    /**
     * Log tag used by every ad callback here, so banner and interstitial messages can be filtered
     * together.
     */
    public static final String TAG_GOOGLE = "CheckGoogleAds";
    RecyclerView rcvMain;
    /**
     * Image URLs shown in the grid; filled once in onCreate, and this same list object is passed
     * to the adapter.
     */
    ArrayList<String> imgArrylist = new ArrayList<>();

    // ADMOB

    private AdView adView;
    /**
     * Container holding the banner; its laid-out width sets the banner width in getAdSize.
     */
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secong_page);

        // ADMOB

        adContainerView = findViewById(R.id.ad_view_container);
        // Posting defers loadBanner until after the container has been laid out, so getAdSize can
        // read its real width instead of falling back to the full screen width.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // Spacer reserving room for the banner. getAdSize runs here before layout, so the
        // container width is still 0 and the height is computed from the full screen width.
        TextView spaceAds = findViewById(R.id.SpaceAdsSecondPage);
        ViewGroup.LayoutParams params = spaceAds.getLayoutParams();
        // params is the spacer's own LayoutParams object, changed in place.
        params.height = getAdSize().getHeightInPixels(this);

        // The three RateThisApp calls run in this order: configuration first, then onCreate
        // records this launch, then the dialog check can use both.
        RateThisApp.init(new RateThisApp.Config(1,4));
        RateThisApp.onCreate(this);
        // Show a dialog if meet conditions
        RateThisApp.showRateDialogIfNeeded(this);


        Button button = findViewById(R.id.textGoMarketSecondPage);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the developer listing; setPackage limits the intent to the store app's
                // package rather than letting any handler of the link take it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        LinearLayout btnInfo = findViewById(R.id.PrivacyClick);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explicit intent that opens InfoPage on top of this screen.
                Intent intent = new Intent(SecongPage.this, InfoPage.class);
                startActivity(intent);
            }
        });

        // Adds 90 URLs in numbered order, so list index i holds image number i + 1 and grid
        // position 0 shows graffiti1.
        imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti1.jpg");
        imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti2.jpg");
        imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti3.jpg");
        imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti4.jpg");
        imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti5.jpg");
        imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti6.jpg");
        imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti7.jpg");
        imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti8.jpg");
        imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti9.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti10.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti11.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti12.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti13.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti14.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti15.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti16.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti17.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti18.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti19.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti20.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti21.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti22.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti23.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti24.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti25.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti26.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti27.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti28.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti29.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti30.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti31.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti32.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti33.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti34.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti35.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti36.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti37.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti38.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti39.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti40.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti41.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti42.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti43.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti44.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti45.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti46.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti47.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti48.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti49.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti50.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti51.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti52.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti53.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti54.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti55.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti56.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti57.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti58.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti59.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti60.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti61.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti62.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti63.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti64.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti65.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti66.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti67.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti68.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti69.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti70.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti71.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti72.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti73.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti74.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti75.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti76.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti77.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti78.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti79.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti80.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti81.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti82.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti83.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti84.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti85.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti86.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti87.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti88.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti89.jpg");
       imgArrylist.add("https://www.wallpapers.example/graffiti/graffiti90.jpg");


        rcvMain = findViewById(R.id.rcvMain);
        // Three columns per row: the 90 images fill 30 rows.
        rcvMain.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter receives this activity as its context along with the URL list.
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(this, imgArrylist);
        rcvMain.setAdapter(adapter);
    }

    /**
     * Raises the shared MainActivity.clickCounterAd on every call and acts only when the new value
     * is even. For example, going from 1 to 2 shows an ad, while going from 2 to 3 does nothing.
     */
    public void showInterstitial() {
        MainActivity.clickCounterAd++;

            if (MainActivity.clickCounterAd % 2 == 0) {
            // The shared interstitial is null when no load has succeeded; then nothing is shown,
            // but a reload still starts below.
            if (MainActivity.mInterstitialAdSplash != null) {
                MainActivity.mInterstitialAdSplash.show(this);
            }
            // Starts a fresh load right after showing, so the next even call has a newly loaded ad
            // in the shared field.
            reloadInterstitialAds();
        }

    }


    /**
     * Loads an interstitial with the unit id from the interstitial string resource and stores it
     * in MainActivity.mInterstitialAdSplash, replacing whatever was there. A failed load sets the
     * field to null, so showInterstitial skips showing.
     */
    public void reloadInterstitialAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        MainActivity.mInterstitialAdSplash = interstitialAd;
                        Log.i(TAG_GOOGLE, "LOAD INTERSTITIAL (RELOAD)");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG_GOOGLE, "DON'T LOAD INTERSTITIAL (RELOAD) " + loadAdError.toString());
                        MainActivity.mInterstitialAdSplash = null;
                    }
                });
    }

    /**
     * Pauses the banner before the activity pauses; adView is still null if the posted loadBanner
     * has not run yet.
     */
    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner only after super.onResume, the reverse of the onPause order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Releases the banner before super.onDestroy; the null check covers an activity destroyed
     * before the posted load ran.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds a new AdView on each call, clears any earlier view from the container, attaches the
     * new one, sizes it with getAdSize and requests an ad. Its listener only logs the result.
     */
    private void loadBanner() {
        // ADMOB
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_admob));
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        // Because loadBanner runs from the posted Runnable, the container has been laid out and
        // getAdSize can use its width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.d(TAG_GOOGLE, "ADAPTIVE BANNER ISN'T LOADED ON MAIN ACTIVITY: " + adError.toString());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i(TAG_GOOGLE, "ADAPTIVE BANNER IS LOADING SUCCESSFULLY ON MAIN ACTIVITY");
            }
        });
    }

    /**
     * Converts the container width in pixels to density-independent pixels for the anchored
     * adaptive banner size. For example, before layout the width is 0, so on a 1080 px screen with
     * density 2.75 it uses 1080 / 2.75 = 392.7, which becomes 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates toward zero rather than rounding.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
