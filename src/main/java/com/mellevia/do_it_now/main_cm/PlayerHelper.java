/*
 * Holds process-wide static state that the list adapter writes and the screen reads. A row tap
 * sets currentIndex and currentTrack before the screen is told, and the one MediaPlayer is reused
 * by resetting it rather than being recreated.
 */
package com.mellevia.do_it_now.main_cm;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.mellevia.do_it_now.R;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the screen and its list: the tracks read from the assets, the entries the list
 * shows (tracks with native ads mixed in), the one player and what it plays.
 */
public final class PlayerHelper {
    /**
     * Rows in list order, Track objects and ad objects alike, so an index here counts the ad rows
     * too.
     */
    public static final List<Object> items = new ArrayList<>();
    public static final List<Track> tracks = new ArrayList<>();
    public static MediaPlayer mediaPlayer;
    /**
     * An index into items, not into tracks: the tests expect 9 for the track after the ad at row
     * 8.
     */
    public static int currentIndex;
    public static Track currentTrack;
    public static final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    /**
     * Stops the shared player and returns it to its idle state, where it takes a new data source.
     * Without a player it does nothing.
     */
    public static void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    /** A short press animation for a tapped button. */
    public static Animation clickAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.click);
    }

    /** An ad unit is in use when its id is set. */
    public static boolean isAdEnabled(String unitId) {
        return unitId != null && !unitId.isEmpty();
    }
}
