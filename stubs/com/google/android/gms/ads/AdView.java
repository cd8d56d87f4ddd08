// Stand-in for Google Mobile Ads' AdView (an ad service, not rebuilt here; no network): a load
// answers 100 ms later on the main thread, a success for a non-empty ad unit id, and a loaded
// banner is a plain grey box of its size. There is no refresh to pause; a destroyed banner answers
// no load.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean loaded;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                // Without a unit id the real AdView throws at loadAd; this stub reports a failed
                // load instead.
                if (adUnitId == null || adUnitId.isEmpty()) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(new LoadAdError("no ad unit id"));
                    }
                    return;
                }
                loaded = true;
                setBackgroundColor(Color.LTGRAY);
                requestLayout();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }, 100);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Context context = getContext();
        setMeasuredDimension(loaded ? AdSize.toPixels(context, adSize.width) : 0,
                loaded ? adSize.getHeightInPixels(context) : 0);
    }
}
