/* Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves. Nothing ever
 * loads: no ad is shown. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
