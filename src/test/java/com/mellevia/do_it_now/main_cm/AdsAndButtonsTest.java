/*
 * Drives the launched screen through AppHost and checks ad loading and placement, the interstitial
 * that sits between a play request and playback, the banner, the rate prompt, and the share and
 * like buttons. Ad activity is observed through log lines under the tag "Ads", which logs()
 * counts. Each test does its own launch, and the player is stopped afterwards because the shared
 * player outlives the test.
 */
package com.mellevia.do_it_now.main_cm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.mellevia.do_it_now.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

/**
 * Ads, the rate prompt, share and like on the launched screen. The rate prompt's package is
 * instrumented so that its clock is the host's, which the tests move on by days.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "c.c.a")
public class AdsAndButtonsTest {
    /**
     * The page that both the rate prompt's positive button and the share text are expected to
     * point to.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.mellevia.do_it_now";
    /**
     * Filled by answer() with one letter per button callback, so a run of prompts can be checked
     * in order.
     */
    private final StringBuilder answers = new StringBuilder();

    @After
    public void stopPlayer() {
        PlayerHelper.stopPlayer();
    }

    @Test
    public void nativeAdsShowAsRowsAndTheTracksAroundThemPlay() throws Exception {
        smara_techno_main_project_app activity = AppHost.launch();
        RecyclerView list = activity.findViewById(R.id.tracks);
        // 10 tracks ask for 3 ads: the one for index 8 goes in, those for 16 and 24 lie past the end.
        assertEquals(11, PlayerHelper.items.size());
        assertTrue(PlayerHelper.items.get(8) instanceof NativeAd);
        // The ad row's layout has no track_title view, which is how the ad row is told apart from
        // a track row.
        assertNull(list.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.track_title));
        // Rows 7 and 9 sit on either side of the ad; each tap plays only after the interstitial
        // has been shown for its full time.
        for (int row : new int[]{7, 9}) {
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(InterstitialAd.SHOWN_MILLIS));
            assertEquals(((Track) PlayerHelper.items.get(row)).getFileName(), AppHost.playingAsset());
        }
    }

    @Test
    public void adsAskedForAreTracksOverFivePlusOneAtMostFive() throws Exception {
        smara_techno_main_project_app activity = AppHost.launch();
        Field nativeAds = smara_techno_main_project_app.class.getDeclaredField("nativeAds");
        nativeAds.setAccessible(true);
        // With the 10 shipped tracks, the launch asks for 10 / 5 + 1 = 3 native ads.
        assertEquals(3, ((List<?>) nativeAds.get(activity)).size());

        // Padding the tracks to 25 by repeating the first one gives 25 / 5 + 1 = 6, which the cap
        // turns into 5.
        for (int i = PlayerHelper.tracks.size(); i < 25; i++) {
            PlayerHelper.tracks.add(PlayerHelper.tracks.get(0));
        }
        // loadNativeAds is private, hence the reflection; idling the looper delivers the ad
        // callbacks before the count is read.
        Method loadNativeAds = smara_techno_main_project_app.class.getDeclaredMethod("loadNativeAds");
        loadNativeAds.setAccessible(true);
        loadNativeAds.invoke(activity);
        shadowOf(getMainLooper()).idle();
        assertEquals(5, ((List<?>) nativeAds.get(activity)).size());
    }

    @Test
    public void interstitialShowsOnceStoppingPlaybackThenReloadsAndPlaysAgain() throws Exception {
        smara_techno_main_project_app activity = AppHost.launch();
        InterstitialAd loadedAtStart = activity.interstitialAd;
        RecyclerView list = activity.findViewById(R.id.tracks);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        // After the tap and a plain idle, the interstitial is up: nothing plays yet and the row is
        // not selected.
        shadowOf(getMainLooper()).idle();
        assertFalse(PlayerHelper.mediaPlayer.isPlaying());
        assertFalse(((Track) PlayerHelper.items.get(4)).isSelected());

        // Once the ad's shown time passes, it closes and the tapped track plays, and a new
        // interstitial replaces the one used.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(InterstitialAd.SHOWN_MILLIS));
        assertEquals(((Track) PlayerHelper.items.get(4)).getFileName(), AppHost.playingAsset());
        assertTrue(((Track) PlayerHelper.items.get(4)).isSelected());
        assertNotSame(loadedAtStart, activity.interstitialAd);

        // The new ad waits for the next request: the play it brought and a restart show none.
        activity.findViewById(R.id.this_to_stop_all).performClick();
        // The first press pauses and the second restarts playback.
        activity.findViewById(R.id.this_to_stop_all).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(InterstitialAd.SHOWN_MILLIS));
        assertTrue(PlayerHelper.mediaPlayer.isPlaying());
        assertEquals(1, logs("A blank interstitial ad shows"));
    }

    @Test
    public void bannerShowsAndLoadsAtEachPlayButNotWithoutItsUnitId() throws Exception {
        smara_techno_main_project_app activity = AppHost.launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.creat_aon_top_firest).getVisibility());
        // Counts are taken against this baseline because the launch itself may already have logged
        // loads.
        int loads = logs("A blank banner ad loads");
        // One play/pause press should log exactly one more banner load.
        activity.findViewById(R.id.this_to_stop_all).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(loads + 1, logs("A blank banner ad loads"));

        assertFalse(PlayerHelper.isAdEnabled(""));
        // A fresh AdView has no unit id, so loadBannerAd must leave it hidden and log no load.
        AdView withoutUnit = new AdView(activity, null);
        withoutUnit.setVisibility(View.GONE);
        activity.loadBannerAd(withoutUnit);
        assertEquals(View.GONE, withoutUnit.getVisibility());
        assertEquals(loads + 1, logs("A blank banner ad loads"));
    }

    @Test
    public void ratePromptAsksAfterTwoLaunchesAndTwoDaysAndRateOpensTheStorePage() throws Exception {
        AppHost.launch();
        AppHost.launch();
        // Two launches on the same day are not enough for the prompt.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        ShadowSystemClock.advanceBy(Duration.ofDays(2));
        AppHost.launch();
        // After two days the third launch shows it; the positive button should record "a" and open
        // the store page.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("a", answers.toString());
        assertEquals(Uri.parse(STORE_PAGE), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void ratePromptLaterAsksAgainWhenTheCriteriaHoldAgainAndNoNeverAsks() throws Exception {
        AppHost.launch();
        ShadowSystemClock.advanceBy(Duration.ofDays(2));
        AppHost.launch();
        // "later" records "c"; the next two launches, with no time passing, show no new prompt, so
        // the count stays at 1.
        answer(DialogInterface.BUTTON_NEUTRAL);
        AppHost.launch();
        AppHost.launch();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowSystemClock.advanceBy(Duration.ofDays(2));
        // Two more days bring the prompt back; "no" records "b", and after it even four days and
        // two launches show nothing more.
        AppHost.launch();
        answer(DialogInterface.BUTTON_NEGATIVE);
        ShadowSystemClock.advanceBy(Duration.ofDays(4));
        AppHost.launch();
        AppHost.launch();
        assertEquals("cb", answers.toString());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void shareOpensAChooserWithTheAppsNameAndStoreLink() throws Exception {
        smara_techno_main_project_app activity = AppHost.launch();
        activity.findViewById(R.id.somatra_fab_share).performClick();
        // The chooser wraps the real intent in EXTRA_INTENT, which is unwrapped here to check the
        // text share.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.app_name) + "  " + STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void likeOpensTheMarketOrWhereNothingHandlesItTheStorePage() throws Exception {
        smara_techno_main_project_app activity = AppHost.launch();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mellevia.do_it_now"));
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so at first only the web page is reachable.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), new ResolveInfo());
        // The market intent cannot start, so the button is expected to fall back to the web store
        // page.
        activity.findViewById(R.id.great_like).performClick();
        assertEquals(Uri.parse(STORE_PAGE), shadowOf(activity).getNextStartedActivity().getData());

        // Once the market intent resolves, the same button should open it instead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        activity.findViewById(R.id.great_like).performClick();
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    /** Presses a button of the latest rate prompt, with the answers recorded. */
    private void answer(int button) {
        // c.c.a.b_2.l is given an object whose a, b and c append their own letter; the tests
        // expect the positive button to give "a", the negative "b" and the neutral "c".
        c.c.a.b_2.l(new c.c.a.b_2.f() {
            public void a() {
                answers.append('a');
            }

            public void b() {
                answers.append('b');
            }

            public void c() {
                answers.append('c');
            }
        });
        // The button is pressed on the newest dialog, and the looper is idled so callbacks posted
        // by the press run before answers is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static int logs(String message) {
        int count = 0;
        // Only exact message matches under the tag "Ads" count; other tags and messages are
        // ignored.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            count += item.msg.equals(message) ? 1 : 0;
        }
        return count;
    }
}
