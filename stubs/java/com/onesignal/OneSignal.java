/* Stand-in for the OneSignal push SDK, which no registry here serves. No notification arrives by
 * itself: after init the opened-notification handler waits in OneSignal.notificationOpenedHandler. */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** The handler that the last init set up, to be handed an opened notification. */
    public static NotificationOpenedHandler notificationOpenedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    /** Starts the init of the push service. */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private NotificationOpenedHandler openedHandler;

        /** Sets the handler for opened notifications. */
        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        /** An init option that nothing here depends on. */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean enabled) {
            return this;
        }

        /** Finishes the init. */
        public void init() {
            // Only stores the handler, whereas the SDK also registers the device for push.
            notificationOpenedHandler = openedHandler;
        }
    }
}
