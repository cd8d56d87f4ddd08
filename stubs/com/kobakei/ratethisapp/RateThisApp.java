// Stand-in for the RateThisApp library (not served by Maven Central): counts launches, reads the
// install time from the package manager, and once the Config's days and launches are both reached
// asks for a rating in a dialog whose rate button opens this app's store page.
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;

public class RateThisApp {
    private static final String PREFS = "RateThisApp";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static Config config = new Config(7, 10);

    public static void init(Config config) {
        RateThisApp.config = config;
    }

    public static void onCreate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1).apply();
    }

    public static boolean showRateDialogIfNeeded(final Context context) {
        long installTime;
        try {
            installTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        int launchTimes = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_LAUNCH_TIMES, 0);
        if (launchTimes < config.criteriaLaunchTimes
                || System.currentTimeMillis() - installTime < config.criteriaInstallDays * DAY_MILLIS) {
            return false;
        }
        // Only Rate now and Later are offered and neither is remembered, so the dialog returns on
        // every launch that meets the criteria. RateThisApp itself also offers No, thanks and
        // stops asking after an opt-out.
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
        return true;
    }

    public static class Config {
        final int criteriaInstallDays;
        final int criteriaLaunchTimes;

        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
            this.criteriaInstallDays = criteriaInstallDays;
            this.criteriaLaunchTimes = criteriaLaunchTimes;
        }
    }
}
