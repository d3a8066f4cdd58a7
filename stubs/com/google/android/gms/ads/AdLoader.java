package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves: it serves blank ads, and its
 * callbacks arrive later on the main thread, as the real SDK's do.
 * Loads native ads: each one asked for arrives by itself, and isLoading() turns false as the last
 * one of a batch arrives.
 */
public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener listener;
    private int pending;

    private AdLoader(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the request and delivers exactly count ads that never fail, whereas the real loadAds
     * takes at most five and may deliver fewer.
     */
    public void loadAds(AdRequest request, int count) {
        pending += count;
        Handler main = new Handler(Looper.getMainLooper());
        for (int i = 0; i < count; i++) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    pending--;
                    listener.onNativeAdLoaded(new NativeAd());
                }
            });
        }
    }

    public boolean isLoading() {
        return pending > 0;
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
