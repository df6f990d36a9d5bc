/* Stand-in for the Facebook Audience Network SDK, an ad service that is not run
 * here. No ad is ever served: every load reports a no-fill error to the listener, so the app's
 * own fallbacks run. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad: none fills. */
    public void loadAd() {
        if (adListener != null) {
            // Runs synchronously inside loadAd, whereas the SDK reports only after its network
            // request.
            adListener.onError(this, AdError.NO_FILL);
        }
    }

    /** Whether an ad is loaded: never. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public boolean show() {
        return false;
    }
}
