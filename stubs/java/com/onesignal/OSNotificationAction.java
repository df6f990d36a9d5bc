/* Stand-in for the OneSignal push SDK, which no registry here serves. No notification arrives by
 * itself: after init the opened-notification handler waits in OneSignal.notificationOpenedHandler. */
package com.onesignal;

public class OSNotificationAction {
    public enum ActionType {
        Opened, ActionTaken
    }

    /** How the notification was opened. */
    public ActionType type;
    /** The id of the pressed button. */
    public String actionID;
}
