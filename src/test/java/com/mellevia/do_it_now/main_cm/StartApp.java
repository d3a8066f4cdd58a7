/*
 * Runs the app as a scripted session rather than as an assertion test: it launches, lists the
 * rows, then feeds each step from the steps property to run() and prints the screen's state with
 * show(). run() maps each step word to a click, a dialog button or a clock move, then settle()
 * lets the background progress thread and the main looper catch up. show() prints only the log
 * lines added since the last print, so each log appears once.
 */
package com.mellevia.do_it_now.main_cm;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellevia.do_it_now.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

/**
 * The app's start (see README.md): launches the screen under Robolectric, prints the rows of its
 * list, then carries out the steps given in -Dsteps, a comma-separated list of: tap N (the row at
 * N), play, next, prev, repeat, share, like, seek S (drag the bar to second S), wait S (let S
 * seconds pass), back, days D (let D days pass), relaunch, and rate, no or later on the rate
 * prompt. After each step it prints what the screen shows. Not a test: Surefire only runs it when
 * asked by name. The rate prompt's package is instrumented so that its clock is the host's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "c.c.a")
public class StartApp {
    private smara_techno_main_project_app activity;
    private RecyclerView list;
    /**
     * The index in ShadowLog.getLogs() up to which lines were already printed; relaunch() moves it
     * past the launch's own lines, so those are never printed.
     */
    private int logsShown;

    @Test
    public void start() throws Exception {
        relaunch();
        System.out.println(activity.getString(R.string.app_name) + ": " + list.getAdapter().getItemCount() + " rows");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Ad rows have no title view and print as "[ad]"; track rows are padded to fixed
            // widths: index 3 wide, title 10, name 12.
            System.out.println(row.findViewById(R.id.track_title) == null ? String.format("%3d  [ad]", i)
                    : String.format("%3d  %-10s %-12s %s", i, text(row, R.id.track_title),
                    text(row, R.id.track_name), text(row, R.id.track_duration)));
        }
        // With no property, the default "" splits into one blank step, which is skipped, so only
        // the listing prints. With -Dsteps="tap 3, wait 2", the steps after trimming are "tap 3"
        // and "wait 2".
        for (String step : System.getProperty("steps", "").split(",")) {
            if (!step.isBlank()) {
                System.out.println("> " + step.trim());
                // The step is split on runs of whitespace: the first word picks the action, and
                // the second, where present, is its number.
                run(step.trim().split("\\s+"));
                show();
            }
        }
        // Stopped so the shared player does not keep going after the session.
        PlayerHelper.stopPlayer();
    }

    private void relaunch() throws Exception {
        activity = AppHost.launch();
        list = activity.findViewById(R.id.tracks);
        logsShown = ShadowLog.getLogs().size();
    }

    private void run(String[] step) throws Exception {
        switch (step[0]) {
            // The row index counts the ad row, as the listing prints it.
            case "tap": list.findViewHolderForAdapterPosition(Integer.parseInt(step[1])).itemView.performClick(); break;
            case "play": activity.findViewById(R.id.this_to_stop_all).performClick(); break;
            case "next": activity.findViewById(R.id.great_ful_next_main).performClick(); break;
            case "prev": activity.findViewById(R.id.the_prev_track).performClick(); break;
            case "repeat": activity.findViewById(R.id.great_repeat).performClick(); break;
            case "share": activity.findViewById(R.id.somatra_fab_share).performClick(); break;
            case "like": activity.findViewById(R.id.great_like).performClick(); break;
            case "back": activity.onBackPressed(); break;
            case "relaunch": relaunch(); break;
            case "days": ShadowSystemClock.advanceBy(Duration.ofDays(Integer.parseInt(step[1]))); break;
            // rate, no and later press the positive, negative and neutral buttons of the newest
            // dialog, matching the "[rate | no | later]" hint that show() prints.
            case "rate": ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); break;
            case "no": ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); break;
            case "later": ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); break;
            case "seek":
                SeekBar bar = activity.findViewById(R.id.somatra_progress);
                // The number goes to the bar as progress with fromUser true, as a drag would send
                // it; the bar counts seconds.
                shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, Integer.parseInt(step[1]), true);
                break;
            case "wait":
                // Time passes one second at a time with a settle after each, so the progress
                // thread can update the time every second rather than once at the end.
                for (int s = 0; s < Integer.parseInt(step[1]); s++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    settle();
                }
                break;
            // An unknown word is reported, and the session goes on with the next step.
            default: System.out.println("  unknown step");
        }
        // Every step ends with a settle so that show() sees its result.
        settle();
    }

    /** Lets the progress thread see the player's new position and runs what it posted. */
    private void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // This is real time, not looper time, since the progress thread runs outside the main
        // looper.
        Thread.sleep(250);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsShown < logs.size(); logsShown++) {
            // Only the tags "Ads" and "TAG" are printed, but logsShown still moves past every
            // line.
            if (logs.get(logsShown).tag.equals("Ads") || logs.get(logsShown).tag.equals("TAG")) {
                System.out.println("  log: " + logs.get(logsShown).msg);
            }
        }
        Track current = PlayerHelper.currentTrack;
        // A null player counts as not playing.
        boolean playing = PlayerHelper.mediaPlayer != null && PlayerHelper.mediaPlayer.isPlaying();
        SeekBar bar = activity.findViewById(R.id.somatra_progress);
        System.out.println("  now: " + (current == null ? "no track chosen" : current.getFileName())
                + (playing ? ", playing" : ", not playing") + " | time " + text(activity.getWindow().getDecorView(), R.id.exatcly_time)
                + " of " + text(activity.getWindow().getDecorView(), R.id.the_time_duration) + ", seek bar " + bar.getProgress() + "/" + bar.getMax()
                + " | buttons: " + icon(R.id.this_to_stop_all) + ", " + icon(R.id.great_repeat));
        System.out.println("  selected rows " + AppHost.selectedRows() + " | player card " + shown(R.id.card_whta_mean_hor)
                + ", seek panel " + shown(R.id.moroc_all_parent) + ", banner " + shown(R.id.creat_aon_top_firest)
                + (activity.isFinishing() ? " | the app closes" : ""));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage()
                    + " [rate | no | later]");
        }
        // getNextStartedActivity takes the intent off the queue, so each opened activity is
        // printed once.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (opened != null) {
            // For a chooser, the wrapped intent carries the share subject and text; other intents
            // have none and print alone.
            Intent target = opened.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("  opened: " + opened + (target == null ? "" : " of " + target
                    + " subject: " + target.getStringExtra(Intent.EXTRA_SUBJECT) + ", text: " + target.getStringExtra(Intent.EXTRA_TEXT)));
        }
    }

    private String shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }

    private String icon(int id) {
        ImageView view = activity.findViewById(id);
        // Icons print as the entry name of the drawable's resource, for example street_play or
        // repeat.
        return activity.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private static CharSequence text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText();
    }
}
