/* Stand-in for the Facebook Audience Network SDK, an ad service that is not run
 * here. No ad is ever served: every load reports a no-fill error to the listener, so the app's
 * own fallbacks run. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type {
        HEIGHT_300
    }

    /** Only called for a loaded ad, which never comes here. */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        // Gives a blank view, whereas the SDK renders the ad here.
        return new View(context);
    }
}
