/* Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves. Nothing ever
 * loads: no ad is shown. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Empty, whereas the SDK would start up here.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
