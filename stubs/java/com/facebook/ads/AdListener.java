/* Stand-in for the Facebook Audience Network SDK, an ad service that is not run
 * here. No ad is ever served: every load reports a no-fill error to the listener, so the app's
 * own fallbacks run. */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
