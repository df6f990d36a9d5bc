/*
 * Holds one static interstitial. preloadAd replaces it with a new instance and starts loading, and
 * showFallbackAd shows it only once it has loaded, otherwise starting a fresh load for a later
 * call. A showFallbackAd call with no earlier preload therefore shows nothing.
 */
package dorteno.demo;

import android.content.Context;

import com.alrotro.unlimitedwagroups.topwagroups.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The AdMob interstitial that stands in when a Facebook interstitial is not shown.
 */
public class AdHelper {

    /**
     * Shared by every caller; each preloadAd discards the previous instance, even one that is
     * still loading.
     */
    private static InterstitialAd fallbackAd;

    public static void preloadAd(Context context) {
        fallbackAd = new InterstitialAd(context);
        fallbackAd.setAdUnitId(context.getResources().getString(R.string.ads_id_full_));
        fallbackAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the preloaded ad when it is ready; otherwise requests one for the next time.
     */
    public static void showFallbackAd(Context context) {
        if (fallbackAd != null && fallbackAd.isLoaded()) {
            fallbackAd.show();
        } else {
            preloadAd(context);
        }
    }
}
