/* Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves. Nothing ever
 * loads: no ad is shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
        // No ad ever loads, so the banner takes no room.
        setVisibility(GONE);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Does nothing, whereas the SDK would request a banner.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
