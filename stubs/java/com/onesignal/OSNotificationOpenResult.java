/* Stand-in for the OneSignal push SDK, which no registry here serves. No notification arrives by
 * itself: after init the opened-notification handler waits in OneSignal.notificationOpenedHandler. */
package com.onesignal;

public class OSNotificationOpenResult {
    /** The notification that was opened. */
    public OSNotification notification;
    /** What the user did with it. */
    public OSNotificationAction action;
}
