package com.google.android.gms.ads.nativead;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves: it serves blank ads, and its
 * callbacks arrive later on the main thread, as the real SDK's do.
 * A blank native ad.
 */
public class NativeAd {
    /**
     * Holds no headline or images, unlike the real one.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
