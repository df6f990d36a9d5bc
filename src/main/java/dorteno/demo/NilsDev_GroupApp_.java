/*
 * Application class that enables multidex before anything else runs and starts OneSignal push with
 * a handler for opened notifications. The handler only logs: the "Group" value from the
 * notification's extra data if it is present, and the action id when a button was pressed.
 */
package dorteno.demo;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NilsDev_GroupApp_ extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run in attachBaseContext, before onCreate, so that classes in
        // secondary dex files can be loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationHandler())
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

    }

    private class NotificationHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            OSNotificationAction.ActionType actionType = result.action.type;
            JSONObject data = result.notification.payload.additionalData;
            String groupName;

            if (data != null) {
                // With null as the fallback, a missing "Group" key gives null and the log line is
                // skipped.
                groupName = data.optString("Group", null);
                if (groupName != null)
                    Log.i("OneSignalExample", "Group set with value: " + groupName);
            }

            // ActionTaken means a notification button was pressed rather than the notification
            // body being tapped.
            if (actionType == OSNotificationAction.ActionType.ActionTaken)
                Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
        }
    }
}
