/*
 * Process-wide static state that the splash fills and that the other screens and the tests read
 * and overwrite. Only isNetworkAvailable needs an instance, and it uses the context passed to the
 * constructor.
 */
package dorteno.demo;

import android.content.Context;

import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Network.Utils;

import java.util.ArrayList;

/**
 * Settings and the remote config that the splash loads: promo entries, version, URLs and the promo
 * ad fields, plus the counters of the rate and share prompts in the group list.
 */
public class AppConfig {

    /**
     * Starts empty and stays empty when the config fetch fails, as SplashActivityTest checks.
     * Tests replace the list outright.
     */
    public static ArrayList<AppEntry> appEntries = new ArrayList<AppEntry>();

    /**
     * The config URL, Base64 encoded as the splash decodes it: http://localhost:8080/config.json,
     * the stand-in server on this machine.
     */
    public static String encodedConfig = "aHR0cDovL2xvY2FsaG9zdDo4MDgwL2NvbmZpZy5qc29u";
    /**
     * Null until the splash decodes encodedConfig; JsonFetcher builds its request from it, so it
     * must be set before fetchJson runs.
     */
    public static String decodedConfig;

    /**
     * Compared with the installed versionName by the main screen. MainActivityTest shows that an
     * installed 1.10 against a latest 1.9 raises no update dialog.
     */
    public static String latestVersion;
    public static String updateUrl;
    public static String topAppUrl;

    public static String proAdsImage;
    public static String proAdsTitle;
    public static String proAdsDesc;
    public static String proAdsUrl;

    /** Every rateLimit-th group tap shows the rate prompt, then every shareLimit-th the share one. */
    public static int rateLimit = 3;
    /**
     * The counters start at 1. In GroupListTest, with rateLimit 3, the first two taps open the
     * group and the third shows the rate prompt.
     */
    public static int rateCount = 1;
    public static int shareLimit = 3;
    public static int shareCount = 1;

    /**
     * Used only for the connectivity check.
     */
    private Context context;

    public AppConfig(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        return Utils.checkInternetConnection(context);
    }
}
