// Stand-in for Google Mobile Ads' AdSize (an ad service, not rebuilt here): a banner's size in dp;
// the anchored adaptive banner is 50 dp high below 728 dp of width and 90 dp from 728 dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Fixed heights here; the real adaptive height varies with the device.
        return new AdSize(width, width < 728 ? 50 : 90);
    }

    public int getHeightInPixels(Context context) {
        return toPixels(context, height);
    }

    static int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
