/*
 * Plays the sound files bundled in the app's assets as a list, with banner, interstitial and
 * native ads mixed in. onCreate binds the views and buttons, then loadTracks reads each asset's
 * duration into PlayerHelper.tracks and copies them into PlayerHelper.items, the shared list the
 * adapter shows and into which native ads are later inserted. Every play request goes through
 * playTrack: list taps, the play, next and previous buttons, track completion and ad dismissal.
 * playTrack may first show a pending interstitial, then feeds the chosen asset to the shared
 * MediaPlayer and starts a background thread running run to drive the seek bar. Because items
 * holds ads as well as tracks, index navigation steps over NativeAd entries, and callers that move
 * PlayerHelper.currentIndex do so before calling playTrack.
 */
package com.mellevia.do_it_now.main_cm;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellevia.do_it_now.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the TrackListener that receives taps and stop requests from the list, and as the
 * Runnable whose run method is the progress loop started by playTrack.
 */
public class smara_techno_main_project_app extends AppCompatActivity implements TrackListener, Runnable {
    ImageView playPauseButton;
    RecyclerView tracksList;
    SeekBar progressBar;
    TextView timeText;
    LinearLayout playerPanel;
    LinearLayout controlPanel;
    private boolean keepPlaying;
    boolean paused;
    // A native ad adLoader.
    private AdLoader nativeAdLoader;

    // The list of native ads that have been successfully loaded.
    private List<NativeAd> nativeAds = new ArrayList<>();
    TrackAdapter trackAdapter;
    /**
     * True when the next playTrack may show a loaded interstitial; set by user taps in the list
     * and by the next and previous buttons, cleared once an ad is shown or by a tap with fromUser
     * false.
     */
    boolean adPending;
    ImageView nextButton;
    ImageView prevButton;
    PhoneStateListener phoneListener;
    CardView playerCard;
    private AdView bannerAd;
    InterstitialAd interstitialAd;
    ImageView shareButton;
    ImageView repeatButton;
    ImageView likeButton;
    private TextView durationText;
    /**
     * Holds a flag per PlayerHelper.currentIndex, toggled by taps on the list view itself; missing
     * keys read as false.
     */
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();

    /**
     * When true, track completion replays PlayerHelper.currentIndex instead of advancing; flipped
     * by repeatButton.
     */
    private boolean repeatMode = false;


    /**
     * Shows the pause icon on the play button and reloads the banner ad.
     */
    private void refreshAdsView() {
        playPauseButton.setImageResource(R.drawable.proly_mazen_ads);

        // Requests a fresh banner on every track start, subject to the check in loadBannerAd.
        loadBanner(bannerAd);
    }

    /**
     * Shows the interstitial only when one is loaded and a show was requested, clearing adPending
     * so each request shows at most one ad. With nothing loaded it starts a load instead;
     * adPending stays set, so a later playTrack can show the ad once it has arrived.
     */
    private void showPendingAd() {
        if (interstitialAd != null) {
            if (adPending) {
                interstitialAd.show(this);
                adPending = false;
            }
        } else {
            loadInterstitialAd();
        }
    }

    /**
     * Marks every Track whose file name matches the one at index, ignoring case, as selected or
     * not, and clears all others; NativeAd entries are skipped. With selected false every track
     * ends up unselected. Any exception, such as an ad at index itself failing the cast, is
     * swallowed and the adapter is then not refreshed.
     */
    private void updateTrackSelection(int index, boolean selected) {
        try {
            for (int i = 0; i < PlayerHelper.items.size(); i++) {
                if (isMusicTrack(i)) {
                    if (((Track) PlayerHelper.items.get(i)).getFileName().equalsIgnoreCase(((Track) PlayerHelper.items.get(index)).getFileName())) {
                        if (selected)
                            ((Track) PlayerHelper.items.get(i)).setSelected(true);
                        else {
                            ((Track) PlayerHelper.items.get(i)).setSelected(false);
                        }
                    } else {
                        ((Track) PlayerHelper.items.get(i)).setSelected(false);
                    }

                }
            }
            trackAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }


    /**
     * Acts only on API 21 and up; older versions keep their window as it is. It lets content lay
     * out over the whole screen, makes the status and navigation bars transparent and sets a
     * drawable as the window background.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.redirect_monaco);

            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Delegates to loadBannerAd; onCreate and refreshAdsView both reload the banner through here.
     */
    private void loadBanner(AdView bannerAd) {
        loadBannerAd(bannerAd);
    }


    /**
     * Inserts the native ads into the items list.
     */
    private void insertNativeAds() {

        try {
            // With no ads collected nothing is inserted and the adapter is not refreshed.
            if (nativeAds.size() <= 0) {
                return;
            }

            // Each ad goes 8 positions after the previous offset, counted after earlier inserts,
            // so the first 8 tracks come before any ad and later runs hold seven. With 20 tracks
            // the first ad lands at 8 (size 21) and the second at 16, leaving tracks 9 to 15
            // between them; a third at 24 is dropped because 24 is not below 22. Index 0 never
            // receives an ad.
            int offset = 0;
            for (NativeAd ad : nativeAds) {
                offset += 8;
                if (offset < PlayerHelper.items.size())
                    PlayerHelper.items.add(offset, ad);
            }
            trackAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

    }

    /**
     * Loads native ads.
     */
    private void loadNativeAds() {
        // Clears earlier ads, then builds and starts a native ad loader on the UI thread. Results
        // arrive asynchronously, so this returns before any ad is in nativeAds.
        try {
            nativeAds.clear();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdLoader.Builder builder = new AdLoader.Builder(getBaseContext(), getString(R.string.native_ads));

                    builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull NativeAd ad) {
                            nativeAds.add(ad);
                            // Each ad is kept as it arrives, and the collected ads are inserted
                            // only once the loader no longer reports loading.
                            if (!nativeAdLoader.isLoading()) {
                                insertNativeAds();
                            }
                        }
                    });

                    nativeAdLoader = builder.build();
                    // Requests one ad per five tracks plus one, capped at five: 12 tracks give
                    // 12/5 = 2, so 3 ads; 24 tracks give 4, so 5 ads; from 25 tracks on, 25/5 = 5
                    // is not below 5 and exactly 5 are requested.
                    if (PlayerHelper.tracks.size() / 5 < 5) {
                        nativeAdLoader.loadAds(new AdRequest.Builder().build(), (PlayerHelper.tracks.size() / 5) + 1);

                    } else {
                        nativeAdLoader.loadAds(new AdRequest.Builder().build(), 5);

                    }
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Plays items[id] from the beginning; the entry at id must be a Track or the cast throws. It
     * does not change PlayerHelper.currentIndex itself. tryShowAd runs before playback begins;
     * when an interstitial shows, its callbacks stop the track and replay currentIndex after
     * dismissal.
     */
    public void playTrack(int id) {
        tryShowAd();
        String tname = ((Track) PlayerHelper.items.get(id)).getFileName();
        tname = tname.replaceAll("[0-9]", "").replaceFirst("[.][^.]+$", "");
        startRefreshAdsThread();

        playerPanel.setVisibility(View.VISIBLE);
        playerCard.setVisibility(View.VISIBLE);
        controlPanel.setVisibility(View.VISIBLE);
        // Highlights the chosen track before the previous playback is stopped on the next line; a
        // player left null by that is recreated below.
        updateTrackSelection(id, true);
        playerCard.setVisibility(View.VISIBLE);
        playerPanel.setVisibility(View.VISIBLE);
        PlayerHelper.stopPlayer();

        if (PlayerHelper.mediaPlayer == null) {
            PlayerHelper.mediaPlayer = new MediaPlayer();
        }

        // The listener is set anew on every call. Without repeat it advances with wrap-around and
        // steps over one ad: with 21 items and currentIndex 7, item 8 being an ad, it plays 9;
        // from the last index it goes to 0. With repeat on, currentIndex is untouched and the same
        // track plays again.
        PlayerHelper.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                try {
                    if (!repeatMode) {
                        int nextID = PlayerHelper.currentIndex + 1 <= PlayerHelper.items.size() - 1 ? PlayerHelper.currentIndex + 1 : 0; // switches to the next track or to the top of the list
                        if (PlayerHelper.items.get(nextID) instanceof NativeAd) {
                            nextID = PlayerHelper.currentIndex + 2 <= PlayerHelper.items.size() - 1 ? PlayerHelper.currentIndex + 2 : 0;
                        }
                        PlayerHelper.currentIndex = nextID;
                    }

                    PlayerHelper.currentTrack = (Track) PlayerHelper.items.get(PlayerHelper.currentIndex);
                    playTrack(PlayerHelper.currentIndex);
                } catch (IndexOutOfBoundsException e) {
                    PlayerHelper.currentIndex = 0;
                    PlayerHelper.currentTrack = (Track) PlayerHelper.items.get(PlayerHelper.currentIndex);
                    playTrack(0);
                } catch (Exception e) {

                }
            }
        });

        try {
            // The asset is read through a descriptor with a start offset and length because a
            // bundled file is a slice of the app package, not a file of its own.
            AssetFileDescriptor afd = getAssets().openFd("stor_media_tools/" + ((Track) PlayerHelper.items.get(id)).getFileName());
            long start = afd.getStartOffset();
            long length = afd.getLength();
            try {
                if (PlayerHelper.mediaPlayer == null) {
                    PlayerHelper.mediaPlayer = new MediaPlayer();
                }
                // Audio attributes are used from API 21 on and the stream type before it; both
                // mark the output as music playback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    PlayerHelper.mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().
                            setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).
                            build());
                } else {
                    PlayerHelper.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                }
                PlayerHelper.mediaPlayer.setDataSource(afd.getFileDescriptor(), start, length);
                // prepare is synchronous, so start can follow at once; a failure here is printed
                // and leaves the player unstarted.
                PlayerHelper.mediaPlayer.prepare();

                PlayerHelper.mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                afd.close(); // the player keeps its own copy of the descriptor
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Starts a new progress thread for this playback; run returns at once if the player is not
        // playing by then.
        new Thread(this).start();
    }

    /**
     * Tells Track entries apart from ads in the mixed list: anything that is not a NativeAd counts
     * as a track.
     */
    boolean isMusicTrack(int index) {
        return !(PlayerHelper.items.get(index) instanceof NativeAd);
    }

    /**
     * Keeps ad problems out of playback: any exception from showing or loading an interstitial is
     * dropped.
     */
    public void tryShowAd() {
        try {
            showPendingAd();
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds PlayerHelper.tracks from the files in the asset folder, in the order list returns
     * them, numbering them from 0. Each duration is read in milliseconds and stored as whole
     * seconds, so 185400 ms becomes 185. An IOException ends the scan, keeps the tracks read so
     * far and leaves PlayerHelper.items unchanged.
     */
    public List<Track> loadTracks() {
        PlayerHelper.tracks.clear();

        try {
            String[] items = getAssets().list("stor_media_tools");

            if (items.length > 0) {
                int index = 0;
                for (String one : items) {
                    long length;
                    long start;
                    int time;
                    AssetFileDescriptor afd = getAssets().openFd("stor_media_tools/" + one);
                    start = afd.getStartOffset();
                    length = afd.getLength();
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    try {
                        retriever.setDataSource(afd.getFileDescriptor(), start, length);
                        String durationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        time = Integer.parseInt(durationString);
                    } finally {
                        // The retriever and descriptor are released even when reading the metadata
                        // fails.
                        retriever.release();
                        afd.close();
                    }
                    PlayerHelper.tracks.add(new Track(index, R.drawable.main_menu, one, getString(R.string.the_kila_name), time / 1000));
                    index++;
                }

                // Native ads load in the background while items is refilled with plain tracks
                // right after; insertNativeAds adds the ads to it later, when they arrive.
                if (PlayerHelper.tracks.size() > 0) {
                    PlayerHelper.items.clear();
                    loadNativeAds();
                }
                PlayerHelper.items.clear();
                PlayerHelper.items.addAll(PlayerHelper.tracks);
            }
        } catch (IOException e) {

        }
        return PlayerHelper.tracks;
    }

    public void loadInterstitialAd() {
        // Request a new ad if one isn't already loaded.
        if (interstitialAd != null) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getString(R.string.ful_ads),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The loaded ad stays in interstitialAd until shown. Its callbacks tie it
                        // to playback: showing stops the current track, and dismissal clears the
                        // ad, requests the next one and replays currentIndex.
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdShowedFullScreenContent() {
                                onTrackStopped(PlayerHelper.currentIndex);
                            }

                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // A failed show drops the ad without reloading; the next
                                // showPendingAd call starts a new load.
                                interstitialAd = null;

                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                interstitialAd = null;
                                loadInterstitialAd();
                                playTrack(PlayerHelper.currentIndex);

                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Leaves interstitialAd null, so the next showPendingAd call retries the
                        // load.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Loads only when PlayerHelper.isAdEnabled accepts the view's ad unit id; otherwise the view's
     * visibility is left as it is and no request is sent.
     */
    void loadBannerAd(AdView adView) {
        // Create a new ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Check if you should be showing ads
        if (PlayerHelper.isAdEnabled(adView.getAdUnitId())) {
            adView.setVisibility(View.VISIBLE);
            // Start loading the ad in the background.
            adView.loadAd(adRequest);
        }
    }


    @Override
    public void onTrackClicked(int id, boolean fromUser) {
        // Only user taps arm the interstitial; a call with fromUser false also clears any pending
        // request.
        adPending = fromUser;
        // Shows the stored length before playback starts, for example 185 seconds as 03:05; run
        // later overwrites it with the player's own duration.
        durationText.setText(DateUtils.formatElapsedTime(((Track) PlayerHelper.items.get(id)).getDuration()));

        playTrack(id);
    }

    public void startRefreshAdsThread() {
        try {
            // Runs refreshAdsTask on a fresh thread; the task itself posts the view changes back
            // to the UI thread.
            new Thread(refreshAdsTask).start();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Reports every menu item as handled without acting on it.
        return true;
    }


    Runnable refreshAdsTask = new Runnable() {
        @Override
        public void run() {
            // The task runs on a new thread from startRefreshAdsThread, so view changes must go
            // through the UI thread. The else branch covers a direct call on the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                smara_techno_main_project_app.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        refreshAdsView();

                    }
                });
            } else { // already on the main thread
                refreshAdsView();
            }
        }
    };

    @Override
    public void onTrackStopped(int id) {
        // Clears the highlight, then stops playback; also called when an interstitial appears on
        // screen.
        updateTrackSelection(id, false);
        PlayerHelper.stopPlayer();
    }

    /**
     * Runs on each onCreate before any view lookup; the callback object it registers has empty
     * bodies.
     */
    void initRatePrompt() {
        c.c.a.b_2.h(new c.c.a.b_2.g(2, 2));
        c.c.a.b_2.j(this);
        c.c.a.b_2.q(this);
        c.c.a.b_2.l(new c.c.a.b_2.f() {
            @Override
            public void a() {

            }

            @Override
            public void b() {

            }

            @Override
            public void c() {

            }
        });


    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so back leaves the app. Playback is stopped through PlayerHelper.stopPlayer
        // before the activities close.
        super.onBackPressed();
        PlayerHelper.stopPlayer();
        finishAffinity();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops telephony callbacks for phoneListener; a missing service or a failing call is
        // ignored.
        super.onDestroy();
        TelephonyManager manager;
        try {
            manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (manager != null)
                manager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        } catch (NullPointerException e1) {
        } catch (IllegalStateException e2) {
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.the_page_of_content_list);
        setTransparentStatusBar(this);

        initRatePrompt();

        playerCard = findViewById(R.id.card_whta_mean_hor);
        bannerAd = findViewById(R.id.creat_aon_top_firest);
        shareButton = findViewById(R.id.somatra_fab_share);
        repeatButton = findViewById(R.id.great_repeat);
        likeButton = findViewById(R.id.great_like);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayerHelper.clickAnimation(smara_techno_main_project_app.this).setInterpolator(PlayerHelper.interpolator);
                view.startAnimation(PlayerHelper.clickAnimation(smara_techno_main_project_app.this));
                // Shares plain text made of the app name and its store page address, with the app
                // name as subject, through the system chooser.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                String shareBody = getString(R.string.app_name) +
                        "  https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "مشاركه عبر"));
            }
        });
        repeatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes effect at the next completion, because onCompletion reads repeatMode when
                // it fires.
                repeatMode = !repeatMode;
                repeatButton.setImageResource(repeatMode ? R.drawable.repeat : R.drawable.no_repeat);
            }
        });
        likeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final String appPackageName = getPackageName();
                try {
                    // Tries the store app's market scheme first and falls back to the web page
                    // when no activity handles it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });
        playPauseButton = findViewById(R.id.this_to_stop_all);
        nextButton = findViewById(R.id.great_ful_next_main);
        prevButton = findViewById(R.id.the_prev_track);

        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keepPlaying = false;
                PlayerHelper.clickAnimation(smara_techno_main_project_app.this).setInterpolator(PlayerHelper.interpolator);
                view.startAnimation(PlayerHelper.clickAnimation(smara_techno_main_project_app.this));
                // Pausing keeps the position. The other branch does not resume: it stops the
                // player, clears every highlight and restarts currentIndex from its beginning.
                if (PlayerHelper.mediaPlayer != null && PlayerHelper.mediaPlayer.isPlaying()) {
                    controlPanel.setVisibility(View.GONE);
                    PlayerHelper.mediaPlayer.pause();
                    playPauseButton.setImageResource(R.drawable.street_play);
                    paused = true;
                } else {
                    controlPanel.setVisibility(View.GONE);
                    try {
                        playPauseButton.setImageResource(R.drawable.proly_mazen_ads);

                        PlayerHelper.stopPlayer();
                        updateTrackSelection(0, false);
                        playTrack(PlayerHelper.currentIndex);
                    } catch (Exception e) {
                    }
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adPending = true;
                PlayerHelper.clickAnimation(smara_techno_main_project_app.this).setInterpolator(PlayerHelper.interpolator);

                view.startAnimation(PlayerHelper.clickAnimation(smara_techno_main_project_app.this));
                // Wraps past the end to 0 and steps over one ad: with 21 items and currentIndex 7,
                // item 8 being an ad, it moves to 9; from index 20 it goes to 0.
                int nextID = PlayerHelper.currentIndex + 1 <= PlayerHelper.items.size() - 1 ? PlayerHelper.currentIndex + 1 : 0; // switches to the next track or to the top of the list
                PlayerHelper.currentIndex = PlayerHelper.items.get(nextID) instanceof NativeAd ? PlayerHelper.currentIndex + 2 <= PlayerHelper.items.size() - 1 ? PlayerHelper.currentIndex + 2 : 0 : nextID;
                PlayerHelper.currentTrack = (Track) PlayerHelper.items.get(PlayerHelper.currentIndex);
                playTrack(PlayerHelper.currentIndex);
            }
        });

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adPending = true;
                PlayerHelper.clickAnimation(smara_techno_main_project_app.this).setInterpolator(PlayerHelper.interpolator);
                view.startAnimation(PlayerHelper.clickAnimation(smara_techno_main_project_app.this));
                // Steps back one with wrap-around: from 0 with 21 items, prevID becomes 21 and
                // then 20; from 5 it becomes 4.
                int prevID = PlayerHelper.currentIndex - 1 < 0 ? PlayerHelper.items.size() : PlayerHelper.currentIndex;
                --prevID;
                PlayerHelper.currentIndex = prevID;
                int previousId = PlayerHelper.currentIndex;
                // If that entry is an ad, the index moves to the entry below it. When that would be
                // negative, it uses the last item.
                previousId = PlayerHelper.items.get(previousId) instanceof NativeAd ? previousId - 1 >= 0 ? previousId - 1 : PlayerHelper.items.size() - 1 : previousId;


                PlayerHelper.currentIndex = previousId;

                PlayerHelper.currentTrack = (Track) PlayerHelper.items.get(PlayerHelper.currentIndex);
                playTrack(PlayerHelper.currentIndex);
            }
        });
        // The interstitial is preloaded only when its unit passes PlayerHelper.isAdEnabled;
        // showPendingAd can still start a load later.
        if (PlayerHelper.isAdEnabled(getString(R.string.ful_ads)))
            loadInterstitialAd();

        loadBanner(bannerAd);
        playerPanel = findViewById(R.id.whta_mean_hor);
        controlPanel = findViewById(R.id.moroc_all_parent);
        timeText = findViewById(R.id.exatcly_time);
        progressBar = findViewById(R.id.somatra_progress);
        durationText = findViewById(R.id.the_time_duration);

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the progress loop's own setProgress calls arrive with
                // fromUser false. Progress is in seconds, so 42 seeks to 42000 ms.
                if (PlayerHelper.mediaPlayer != null && fromUser) {
                    PlayerHelper.mediaPlayer.seekTo(progress * 1000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Tracks are loaded before the adapter is built over PlayerHelper.items, so the list
        // starts out with every track; ads join it later through insertNativeAds.
        loadTracks();
        trackAdapter = new TrackAdapter(PlayerHelper.items, getBaseContext(), this);
        tracksList = findViewById(R.id.tracks);
        tracksList.setNestedScrollingEnabled(false);
        tracksList.setLayoutManager(new LinearLayoutManager(this));
        tracksList.setAdapter(trackAdapter);

        tracksList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap on the list view toggles the flag for the current index and mirrors it
                // in the view's selected state.
                if (selectedPositions.get(PlayerHelper.currentIndex, false)) {
                    selectedPositions.delete(PlayerHelper.currentIndex);
                } else {
                    selectedPositions.put(PlayerHelper.currentIndex, true);
                }
                v.setSelected(selectedPositions.get(PlayerHelper.currentIndex, false));

            }
        });

    }

    /**
     * Progress loop, run on its own thread. It returns at once if nothing is playing. It sets the
     * bar maximum to the duration in seconds, then posts a position update every 100 ms until
     * playback stops or the position reaches the duration.
     */
    @Override
    public void run() {
        long time, duration;
        try {
            if (PlayerHelper.mediaPlayer == null || !PlayerHelper.mediaPlayer.isPlaying()) // checks if the player is running
                return;
            // The start position is read once so the loop's end test has a value before its first
            // update.
            time = PlayerHelper.mediaPlayer.getCurrentPosition();
            duration = PlayerHelper.mediaPlayer.getDuration();
            final long finalDuration = duration;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The cast applies to the duration before dividing, which gives whole seconds:
                    // 185400 ms sets a maximum of 185.
                    progressBar.setMax((int) finalDuration / 1000);
                    durationText.setText(DateUtils.formatElapsedTime(finalDuration / 1000));
                }
            });
            while (true) {
                // checks whether the player is still running
                if (PlayerHelper.mediaPlayer == null || !PlayerHelper.mediaPlayer.isPlaying() || time >= duration) {
                    break;
                }
                try {
                    // Each pass reads the position again; once it reaches the duration, or the
                    // player pauses or stops, the next check ends the loop.
                    time = PlayerHelper.mediaPlayer.getCurrentPosition();

                    final long shownPosition = time;
                    // View updates are posted to the UI thread because this loop runs on its own
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                progressBar.setProgress((int) shownPosition / 1000);
                                timeText.setText(DateUtils.formatElapsedTime(shownPosition / 1000));
                                if (shownPosition < -10) {
                                    playTrack(PlayerHelper.currentIndex);
                                }
                            } catch (Exception e) {
                                PlayerHelper.stopPlayer(); // stops playing on error
                            }
                        }
                    });
                    Thread.sleep(100); // one update every 100 ms, not a flood of them
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    PlayerHelper.stopPlayer(); // stops playing on error
                } catch (Exception e) {
                    break; // the main thread stopped or changed the player: the updates end
                }

            }
        } catch (IllegalStateException e) {
            // the main thread released the player meanwhile: playback stays as the user left it
        } catch (Exception e) {
            // as above: nothing is restarted from this thread, which must not touch the views
        }
    }
}
