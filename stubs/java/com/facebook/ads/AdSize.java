/* Stand-in for the Facebook Audience Network SDK, which no registry here serves. No ad is ever
 * served: every load reports a no-fill error to the listener, so the app's own fallbacks run. */
package com.facebook.ads;

public class AdSize {
    /** The 50 dp high banner. */
    public static final AdSize c = new AdSize();

    private AdSize() {
    }
}
