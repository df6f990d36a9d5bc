/* Stand-in for the OneSignal push SDK, which no registry here serves. No notification arrives by
 * itself: after init the opened-notification handler waits in OneSignal.notificationOpenedHandler. */
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    /** The notification's additional data. */
    public JSONObject additionalData;
}
