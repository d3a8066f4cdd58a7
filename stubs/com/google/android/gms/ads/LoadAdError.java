package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves: it serves blank ads, and its
 * callbacks arrive later on the main thread, as the real SDK's do.
 */
public class LoadAdError extends AdError {
}
