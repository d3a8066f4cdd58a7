/*
 * Callback contract between the list adapter and the screen that owns playback; TrackAdapter
 * always passes fromUser as true.
 */
package com.mellevia.do_it_now.main_cm;

/**
 * What the track list reports when a row is tapped: a row that was not selected asks for its
 * track to play, the selected row asks for playback to stop. id is the row's index in
 * PlayerHelper.items.
 */
public interface TrackListener {
    void onTrackClicked(int id, boolean fromUser);

    void onTrackStopped(int id);
}
