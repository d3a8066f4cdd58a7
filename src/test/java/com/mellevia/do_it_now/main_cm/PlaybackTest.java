/*
 * Exercises playback through the real screen: rows are tapped and buttons clicked, then the main
 * looper is idled past the interstitial so the requested track starts. Each test launches afresh
 * and stops the shared player afterwards, since the player outlives the test. State is checked
 * through PlayerHelper, AppHost.selectedRows and playingAsset, and through the views' text,
 * visibility and icons. The seek bar counts seconds, so progress 3 means 3000 ms played.
 */
package com.mellevia.do_it_now.main_cm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mellevia.do_it_now.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The playback jobs on the launched screen. Rows: 0-7 tracks, 8 an ad, 9-10 tracks. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private smara_techno_main_project_app activity;

    @Before
    public void launch() throws Exception {
        activity = AppHost.launch();
    }

    @After
    public void stopPlayer() {
        PlayerHelper.stopPlayer();
    }

    @Test
    public void tappedTrackPlaysSelectedAndCurrent() {
        userPlays(row(3));
        assertPlays(3);
        assertEquals(List.of(3), AppHost.selectedRows());
        assertTrue(row(3).isSelected());
        assertEquals(View.VISIBLE, view(R.id.card_whta_mean_hor).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.whta_mean_hor).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.moroc_all_parent).getVisibility());
        assertEquals(DateUtils.formatElapsedTime(track(3).getDuration()), text(R.id.the_time_duration));

        // Tapping another row moves the selection: the old row is cleared and the duration text
        // follows the new track.
        userPlays(row(1));
        assertPlays(1);
        assertEquals(List.of(1), AppHost.selectedRows());
        assertFalse(row(3).isSelected());
        assertEquals(DateUtils.formatElapsedTime(track(1).getDuration()), text(R.id.the_time_duration));
    }

    @Test
    public void progressFollowsThePosition() throws Exception {
        SeekBar bar = (SeekBar) view(R.id.somatra_progress);
        userPlays(row(4));
        pass(3000, 3);
        // The bar's maximum is the track's duration in seconds, so 3000 ms played shows as
        // progress 3 and "00:03".
        assertEquals(track(4).getDuration(), bar.getMax());
        assertEquals(3, bar.getProgress());
        assertEquals("00:03", text(R.id.exatcly_time));

        // Switching tracks resets the bar to the new track's duration.
        userPlays(row(6));
        pass(1000, 1);
        assertEquals(track(6).getDuration(), bar.getMax());
        assertEquals("00:01", text(R.id.exatcly_time));
    }

    @Test
    public void draggingTheBarSeeksAndTheLoopsUpdatesDoNot() throws Exception {
        SeekBar bar = (SeekBar) view(R.id.somatra_progress);
        userPlays(row(4));
        pass(2500, 2);
        assertEquals(2500, PlayerHelper.mediaPlayer.getCurrentPosition(), 100);

        // Only a change with fromUser true should seek; progress 7 means second 7, so the player
        // moves to 7000 ms and keeps playing.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 7, true);
        shadowOf(getMainLooper()).idle();
        assertEquals(7000, PlayerHelper.mediaPlayer.getCurrentPosition(), 100);
        assertTrue(PlayerHelper.mediaPlayer.isPlaying());
    }

    @Test
    public void playPausePausesThenRestartsTheCurrentTrack() {
        userPlays(row(6));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two seconds of play, the button pauses: the icon turns to the play image and the
        // seek panel hides.
        view(R.id.this_to_stop_all).performClick();
        assertFalse(PlayerHelper.mediaPlayer.isPlaying());
        assertEquals(R.drawable.street_play, icon(R.id.this_to_stop_all));
        assertEquals(View.GONE, view(R.id.moroc_all_parent).getVisibility());

        // A second press starts the current track over from 0 rather than resuming at 2 seconds.
        view(R.id.this_to_stop_all).performClick();
        assertPlays(6);
        assertEquals(0, PlayerHelper.mediaPlayer.getCurrentPosition(), 100);
        assertEquals(R.drawable.proly_mazen_ads, icon(R.id.this_to_stop_all));
    }

    @Test
    public void nextAndPreviousFollowTheTappedRow() {
        // Next and previous step from the tapped row, not from row 0: row 2, then 3, then back
        // twice to 1.
        userPlays(row(2));
        userPlays(view(R.id.great_ful_next_main));
        assertPlays(3);
        userPlays(view(R.id.the_prev_track));
        userPlays(view(R.id.the_prev_track));
        assertPlays(1);
    }

    @Test
    public void trackEndPlaysTheNextOneOrWithRepeatTheSameAgain() {
        userPlays(row(2));
        // Idling for the track's whole length ends it, and without repeat the next row starts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(track(2).getDuration() * 1000L));
        assertPlays(3);

        // With repeat on, the end of row 3 replays row 3 from position 0 instead of moving on; a
        // second press turns repeat off again.
        view(R.id.great_repeat).performClick();
        assertEquals(R.drawable.repeat, icon(R.id.great_repeat));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(track(3).getDuration() * 1000L));
        assertPlays(3);
        assertEquals(0, PlayerHelper.mediaPlayer.getCurrentPosition(), 100);

        view(R.id.great_repeat).performClick();
        assertEquals(R.drawable.no_repeat, icon(R.id.great_repeat));
    }

    @Test
    public void tappingThePlayingRowStopsIt() {
        userPlays(row(1));
        userPlays(row(5));
        // Row 5 is now selected, so tapping it stops playback and clears every selection instead
        // of playing again. Only a plain idle is needed, because no interstitial comes before a
        // stop.
        row(5).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(PlayerHelper.mediaPlayer.isPlaying());
        assertEquals(List.of(), AppHost.selectedRows());
    }

    @Test
    public void progressLoopLeavesAPlayerReleasedUnderItAlone() throws Exception {
        userPlays(row(5));
        // As on a device, calls on a released player throw.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // The progress loop runs on its own thread, so a throw there would reach the default
        // uncaught handler, not the test.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        shadowOf(PlayerHelper.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        PlayerHelper.mediaPlayer.release();
        // The real sleep gives that thread time to call the released player; idling then runs
        // whatever it posted.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Cleared so the @After stopPlayer does not call reset on the released player, which would
        // throw under EMULATE.
        PlayerHelper.mediaPlayer = null;
        assertEquals(List.of(), crashes);
    }

    @Test
    public void backStopsPlaybackAndCloses() {
        userPlays(row(0));
        activity.onBackPressed();
        assertFalse(PlayerHelper.mediaPlayer.isPlaying());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextAndPreviousWrapAtBothEnds() {
        // Row 10 is the last track: next wraps to 0, and previous from 0 wraps back to 10.
        userPlays(row(10));
        userPlays(view(R.id.great_ful_next_main));
        assertPlays(0);
        userPlays(view(R.id.the_prev_track));
        assertPlays(10);
    }

    @Test
    public void nextAndPreviousStepOverTheAd() {
        // Row 8 holds the ad, so next from 7 lands on 9 and previous from 9 lands on 7.
        assertFalse(PlayerHelper.items.get(8) instanceof Track);
        userPlays(row(7));
        userPlays(view(R.id.great_ful_next_main));
        assertPlays(9);
        userPlays(view(R.id.the_prev_track));
        assertPlays(7);
    }

    @Test
    public void controlsBeforeAnyTrackWasChosenDoNotCrash() throws Exception {
        for (int control : new int[]{R.id.great_ful_next_main, R.id.the_prev_track, R.id.this_to_stop_all}) {
            // A fresh launch each time means no track is current when the control is pressed; each
            // control should still start playback.
            activity = AppHost.launch();
            userPlays(view(control));
            assertTrue(PlayerHelper.mediaPlayer.isPlaying());
        }
    }

    /** A tap, next or previous: an interstitial shows, closes itself, and the track plays. */
    private void userPlays(View control) {
        control.performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(InterstitialAd.SHOWN_MILLIS));
    }

    /** Lets ms of playback pass, then waits for the progress thread to show the second. */
    private void pass(long ms, int second) throws InterruptedException {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
        SeekBar bar = (SeekBar) view(R.id.somatra_progress);
        // Polls at most 100 times, 50 ms apart (about five seconds), then returns without failing;
        // the caller's assertions report a miss.
        for (int i = 0; i < 100 && bar.getProgress() != second; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    private void assertPlays(int index) {
        // Checks that the player is playing, from the right asset, with currentIndex at the row,
        // ad rows counted.
        assertTrue(PlayerHelper.mediaPlayer.isPlaying());
        assertEquals(track(index).getFileName(), AppHost.playingAsset());
        assertEquals(index, PlayerHelper.currentIndex);
    }

    private static Track track(int index) {
        return (Track) PlayerHelper.items.get(index);
    }

    private View row(int index) {
        return ((RecyclerView) view(R.id.tracks)).findViewHolderForAdapterPosition(index).itemView;
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int icon(int id) {
        // The icon is identified by the resource id the drawable was created from.
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }
}
