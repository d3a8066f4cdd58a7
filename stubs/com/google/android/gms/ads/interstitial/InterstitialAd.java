package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves: it serves blank ads, and its
 * callbacks arrive later on the main thread, as the real SDK's do.
 * A blank full-screen ad: load() delivers one; show() reports it shown and, SHOWN_MILLIS later,
 * as a user closing it, dismissed.
 */
public class InterstitialAd {
    public static final long SHOWN_MILLIS = 5000;
    private FullScreenContentCallback callback;

    /**
     * Ignores its context, unit id and request and never calls onAdFailedToLoad, unlike the real
     * load.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                Log.i("Ads", "A blank interstitial ad shows");
                callback.onAdShowedFullScreenContent();
            }
        });
        // The real ad stays until the user closes it; this one always dismisses itself.
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onAdDismissedFullScreenContent();
            }
        }, SHOWN_MILLIS);
    }
}
