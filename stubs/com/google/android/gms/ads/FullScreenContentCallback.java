package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves: it serves blank ads, and its
 * callbacks arrive later on the main thread, as the real SDK's do.
 * What a full-screen ad reports while it shows.
 */
public abstract class FullScreenContentCallback {
    /**
     * The real class also has onAdImpression, absent here.
     */
    public void onAdShowedFullScreenContent() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
