package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves: it serves blank ads, and its
 * callbacks arrive later on the main thread, as the real SDK's do.
 * A request carries nothing.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
