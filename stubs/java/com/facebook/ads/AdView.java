/* Stand-in for the Facebook Audience Network SDK, an ad service that is not run
 * here. No ad is ever served: every load reports a no-fill error to the listener, so the app's
 * own fallbacks run. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        // No ad ever loads, so the banner takes no room.
        setVisibility(GONE);
    }

    public void setAdListener(AdListener adListener) {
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
}
