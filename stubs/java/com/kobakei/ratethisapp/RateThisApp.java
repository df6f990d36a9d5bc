/* Stand-in for the RateThisApp rate-prompt library, which no registry here serves. It counts
 * launches and days in SharedPreferences and offers a store rating once both thresholds are met,
 * until the user takes it. */
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.concurrent.TimeUnit;

public class RateThisApp {
    private static final String PREFS = "rate_prompt";
    /**
     * Stays null until init is called, whereas the library starts from a default config.
     */
    private static Config config;

    /** The thresholds: days since the first launch and the number of launches. */
    public static class Config {
        final int days;
        final int launches;

        public Config(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }
    }

    /** Sets the thresholds. */
    public static void init(Config newConfig) {
        config = newConfig;
    }

    /** Records a launch: the first one's time and the count. */
    public static void onCreate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains("first_launch")) {
            editor.putLong("first_launch", System.currentTimeMillis());
        }
        editor.putInt("launches", prefs.getInt("launches", 0) + 1).apply();
    }

    /** Shows the rate dialog once both thresholds are met and the app is not rated yet. */
    public static void showRateDialogIfNeeded(final Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long due = prefs.getLong("first_launch", System.currentTimeMillis()) + TimeUnit.DAYS.toMillis(config.days);
        if (prefs.getBoolean("rated", false) || prefs.getInt("launches", 0) < config.launches
                || System.currentTimeMillis() < due) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please rate it in the store.")
                .setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("rated", true).apply();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
