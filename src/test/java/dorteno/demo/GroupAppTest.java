/*
 * Builds OneSignal notification-open results by hand and passes them to the handler held in
 * OneSignal.notificationOpenedHandler, then checks what that handler logs under the
 * OneSignalExample tag. The handler must already be set when the test runs.
 */
package dorteno.demo;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GroupAppTest {

    /**
     * Sets only additionalData, the action type and the action id, the fields these checks depend
     * on.
     */
    private static void open(JSONObject data, OSNotificationAction.ActionType type, String id) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = data;
        result.action = new OSNotificationAction();
        result.action.type = type;
        result.action.actionID = id;
        OneSignal.notificationOpenedHandler.notificationOpened(result);
    }

    @Test
    public void openedNotificationLogsGroupAndPressedButton() throws Exception {
        // A plain open whose data has no Group key logs nothing.
        open(new JSONObject().put("Other", "x"), OSNotificationAction.ActionType.Opened, null);
        assertEquals(0, ShadowLog.getLogsForTag("OneSignalExample").size());

        // A Group value logs one line and an ActionTaken with an id logs a second, in that order.
        open(new JSONObject().put("Group", "Cricket"), OSNotificationAction.ActionType.ActionTaken, "join");
        assertEquals("Group set with value: Cricket", ShadowLog.getLogsForTag("OneSignalExample").get(0).msg);
        assertEquals("Button pressed with id: join", ShadowLog.getLogsForTag("OneSignalExample").get(1).msg);
    }
}
