/*
 * Prepares Robolectric's media shadows from the real asset files and starts the app's launcher
 * activity from a clean shared state. setUpMedia must run before the player is given a data
 * source, because the shadows only know the sources registered here, so launch() calls it every
 * time. SOURCES then lets playingAsset() map the player's data source back to an asset name.
 */
package com.mellevia.do_it_now.main_cm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * Robolectric as the app's host. Media is the host's part: setUpMedia() tells its media player and
 * metadata retriever each shipped WAV asset, keyed by the asset's start offset in the resource
 * package, with the duration read from the file itself. launch() then starts the manifest's
 * launcher activity as the device would.
 */
final class AppHost {
    /**
     * Maps each asset name to its registered source and is filled by setUpMedia. A repeated setup
     * replaces the values under the same keys and keeps the first listing order.
     */
    private static final Map<String, DataSource> SOURCES = new LinkedHashMap<>();

    private AppHost() {
    }

    /** Sets the host's media up and returns each asset's duration in ms, in listing order. */
    static Map<String, Integer> setUpMedia() throws Exception {
        // The transform turns any asset file descriptor into "asset@" plus its start offset, so
        // the source the app sets from openFd matches the one registered below. Assets share the
        // package file and differ only by their offset.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        Map<String, Integer> durations = new LinkedHashMap<>();
        for (String name : assets.list("stor_media_tools")) {
            try (AssetFileDescriptor asset = assets.openFd("stor_media_tools/" + name);
                 InputStream in = new BufferedInputStream(assets.open("stor_media_tools/" + name));
                 AudioInputStream audio = AudioSystem.getAudioInputStream(in)) {
                // Frames times 1000 over frames per second gives milliseconds, truncated: 88200
                // frames at 44100 Hz give 2000 ms.
                int ms = (int) (audio.getFrameLength() * 1000 / audio.getFormat().getFrameRate());
                DataSource source = DataSource.toDataSource("asset@" + asset.getStartOffset());
                ShadowMediaMetadataRetriever.addMetadata(source,
                        MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
                // The second argument is the preparation delay; at 0, preparing finishes at once.
                ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(ms, 0));
                durations.put(name, ms);
                SOURCES.put(name, source);
            }
        }
        return durations;
    }

    /** The indexes of the selected tracks in PlayerHelper.items. */
    static List<Integer> selectedRows() {
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < PlayerHelper.items.size(); i++) {
            // Ad rows are skipped by the instanceof check, yet the indexes still count them.
            if (PlayerHelper.items.get(i) instanceof Track && ((Track) PlayerHelper.items.get(i)).isSelected()) {
                selected.add(i);
            }
        }
        return selected;
    }

    /** The asset the shared player was last given, or null. */
    static String playingAsset() {
        for (Map.Entry<String, DataSource> asset : SOURCES.entrySet()) {
            // The first asset whose registered source equals the player's current one wins.
            if (asset.getValue().equals(shadowOf(PlayerHelper.mediaPlayer).getDataSource())) {
                return asset.getKey();
            }
        }
        return null;
    }

    /**
     * Starts the launcher activity as a new process would, without a player or current track
     * (the shared ones outlive an activity, and a test: an earlier one is stopped), and lets the
     * ad callbacks of the start arrive.
     */
    static smara_techno_main_project_app launch() throws Exception {
        PlayerHelper.stopPlayer();
        PlayerHelper.mediaPlayer = null;
        PlayerHelper.currentIndex = 0;
        PlayerHelper.currentTrack = null;
        // Media is registered before the activity is built, since the activity may read durations
        // and set sources while it starts.
        setUpMedia();
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launch intent names the class, so the activity is found the way the
        // device would find it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create and resume, and makes the activity visible.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (smara_techno_main_project_app) activity;
    }
}
