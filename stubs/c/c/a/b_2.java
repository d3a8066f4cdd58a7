package c.c.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

/**
 * Replacement for the rate-this-app prompt library that the app calls under these obfuscated
 * names; no registry serves it. It asks the user to rate the app once enough days have passed
 * since the first launch and the app was launched often enough. Rate opens the app's store page
 * and no ends the asking; later starts the count again from that day.
 */
public final class b_2 {
    private static final String PREFERENCES = "rate_prompt";
    private static final String FIRST_LAUNCH = "first_launch";
    private static final String LAUNCHES = "launches";
    private static final String DONE = "done";

    private static g criteria;
    private static f callback;

    /** The criteria: days since the first launch, and launches, both at least. */
    public static class g {
        final int days;
        final int launches;

        public g(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }
    }

    /** Told of the user's answer: a() rate, b() no, c() later. */
    public interface f {
        void a();

        void b();

        void c();
    }

    public static void h(g criteria) {
        b_2.criteria = criteria;
    }

    public static void l(f callback) {
        b_2.callback = callback;
    }

    /** Records a launch, and the first launch's time. */
    public static void j(Context context) {
        SharedPreferences preferences = preferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        if (!preferences.contains(FIRST_LAUNCH)) {
            editor.putLong(FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.putInt(LAUNCHES, preferences.getInt(LAUNCHES, 0) + 1).apply();
    }

    /** Shows the prompt when the criteria hold and the user has not answered rate or no. */
    public static void q(final Activity activity) {
        final SharedPreferences preferences = preferences(activity);
        long now = System.currentTimeMillis();
        if (preferences.getBoolean(DONE, false)
                || now - preferences.getLong(FIRST_LAUNCH, now) < criteria.days * DateUtils.DAY_IN_MILLIS
                || preferences.getInt(LAUNCHES, 0) < criteria.launches) {
            return;
        }
        CharSequence appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        new AlertDialog.Builder(activity)
                .setTitle("Rate " + appName)
                .setMessage("If you enjoy " + appName + ", would you rate it? It takes a minute.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean(DONE, true).apply();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                        if (callback != null) callback.a();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean(DONE, true).apply();
                        if (callback != null) callback.b();
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putLong(FIRST_LAUNCH, System.currentTimeMillis())
                                .putInt(LAUNCHES, 0).apply();
                        if (callback != null) callback.c();
                    }
                })
                .show();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
