package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads, which no registry here serves: it serves blank ads, and its
 * callbacks arrive later on the main thread, as the real SDK's do.
 * A banner: it takes its unit id from the layout's adUnitId attribute, and a loaded ad shows
 * nothing.
 */
public class AdView extends View {
    private final String adUnitId;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("adUnitId", "attr", context.getPackageName());
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{attr});
        adUnitId = values.getString(0);
        values.recycle();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Only logs, unlike the real AdView, which requests an ad and draws it.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "A blank banner ad loads");
    }
}
