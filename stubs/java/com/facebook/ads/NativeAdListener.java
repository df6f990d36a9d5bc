/* Stand-in for the Facebook Audience Network SDK, an ad service that is not run
 * here. No ad is ever served: every load reports a no-fill error to the listener, so the app's
 * own fallbacks run. */
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
