/*
 * Shows full-screen wallpapers in a swipeable pager. onCreate reads the starting position and the
 * URL list from the launching intent, hands the list to a PagerAdapter and jumps to that page. An
 * adaptive banner loads after layout, sized by getAdSize from the container width or the screen
 * width. A spacer sized to the banner height is hidden once an ad loads, and adView follows the
 * activity through pause, resume and destroy.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;

public class WallpaerPagerActivity extends AppCompatActivity {


    public static final String TAG_GOOGLE = "CheckGoogleAds";
    ViewPager viewpager;
    ArrayList<String> allImageList = new ArrayList<>();
    /**
     * Starting page index taken from the "pos" extra.
     */
    int pos;

    private AdView adView;
    private FrameLayout adContainerViewFullWallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaer_pager);

        // ADMOB
        adContainerViewFullWallpaper = findViewById(R.id.ad_view_container_full_wallpaper);
        // Posting defers loadBanner until the container has been laid out, so its width is known.
        adContainerViewFullWallpaper.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        TextView spaceAds = findViewById(R.id.space_ad_full_wallpaper);
        ViewGroup.LayoutParams params = spaceAds.getLayoutParams();
        // Still before layout here, so the container width is 0 and the spacer height comes from
        // the full screen width.
        params.height = getAdSize().getHeightInPixels(this);


        // A missing "pos" extra gives 0, the first page. The launcher must also put the "list"
        // extra as a string ArrayList, which replaces the empty initial list.
        pos = getIntent().getIntExtra("pos", 0);
        allImageList = getIntent().getStringArrayListExtra("list");

        viewpager = findViewById(R.id.viewPager);
        PagerAdapter adapter = new PagerAdapter(WallpaerPagerActivity.this, allImageList);
        viewpager.setAdapter(adapter);
        // Called after setAdapter so the pager has pages to select from.
        viewpager.setCurrentItem(pos);


        Button button = findViewById(R.id.textButton2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        LinearLayout backView = findViewById(R.id.linerImageBack);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Behaves the same as the system back action.
                onBackPressed();
            }
        });


    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Follows the same steps as SecongPage.loadBanner, except that onAdLoaded also hides the
     * spacer.
     */
    private void loadBanner() {
        // ADMOB
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_admob));
        adContainerViewFullWallpaper.removeAllViews();
        adContainerViewFullWallpaper.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i(TAG_GOOGLE, "Adaptive banner is loaded on WallpaperPagerActivity");
                // GONE removes the spacer from the layout, freeing its reserved height once the
                // banner is showing.
                TextView spaceAds = findViewById(R.id.space_ad_full_wallpaper);
                spaceAds.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.d(TAG_GOOGLE, "Adaptive banner is NOT loaded on WallpaperPagerActivity " + adError.toString());
            }
        });
    }

    /**
     * Converts the container width to density-independent pixels. For example, 720 px at density
     * 2.0 gives 360, and a width of 0 before layout falls back to the screen width.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerViewFullWallpaper.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
