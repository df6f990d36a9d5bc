/* Stand-in for the Facebook Audience Network SDK, an ad service that is not run
 * here. No ad is ever served: every load reports a no-fill error to the listener, so the app's
 * own fallbacks run. */
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad: none fills. */
    public void loadAd() {
        if (adListener != null) {
            // Runs synchronously inside loadAd, whereas the SDK calls back after a network
            // request.
            adListener.onError(this, AdError.NO_FILL);
        }
    }
}
