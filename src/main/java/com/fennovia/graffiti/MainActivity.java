package com.fennovia.graffiti;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Launcher: loads the interstitial shared by every screen into the static slot and opens the
 * wallpaper grid, which stays as the app's main screen.
 */
public class MainActivity extends AppCompatActivity {
    public static final String TAG_GOOGLE = "CheckGoogleAds";
    /**
     * Shared by every screen's interstitial rotation; tests reset it to 0 before each case.
     */
    public static int clickCounterAd;
    /**
     * Static, so every screen reads and replaces the same ad; tests reset it to null.
     */
    public static InterstitialAd mInterstitialAdSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ADMOB
        AdRequest adRequest = new AdRequest.Builder().build();
        // A failed load leaves the slot null.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAdSplash = interstitialAd;
                        Log.i(TAG_GOOGLE, "LOAD INTERSTITIAL (SPLASH)");
                    }
                });

        // The load answers asynchronously, so the grid can open while the slot is still null.
        startActivity(new Intent(this, SecongPage.class));
        // Finishing drops the launcher from the back stack, so back from the grid leaves the app.
        finish();
    }
}
