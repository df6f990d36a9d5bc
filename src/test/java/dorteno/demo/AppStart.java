/*
 * Walks the app screen by screen. After each activity is set up, it idles the main looper until
 * that activity starts another or three seconds pass. It then prints the visible texts of the
 * window and of the newest showing dialog, builds the last in-app activity that was started, and
 * repeats. Intents without a component are only printed, and the walk ends at a screen that starts
 * no in-app activity.
 */
package dorteno.demo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Launches the app under Robolectric against the stand-in server (see README): the launcher
 * activity first, then each screen that the app asks for, printing its class and texts. Not a
 * test: surefire's default includes leave it out; run it with mvn -q test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // No serveStubs call here; the requests go to whatever URLs AppConfig and ServiceGenerator
        // hold.
        Activity activity = Robolectric.setupActivity(NilsDev_Splash_Activity_.class);
        while (activity != null) {
            final Activity current = activity;
            // The three-second limit ends the wait for a screen that never navigates, such as one
            // that only shows a dialog.
            long settle = System.currentTimeMillis() + 3000;
            // peek leaves the intent queued, so the drain loop below still sees it.
            while (shadowOf(current).peekNextStartedActivity() == null && System.currentTimeMillis() < settle) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(5);
            }
            print(activity);
            // Cleared so the walk stops unless the drain finds an in-app intent.
            activity = null;
            Intent next;
            // Drains every started intent; if several name activities, only the last one becomes
            // the next screen.
            while ((next = shadowOf(current).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    System.out.println("  opens outside the app: " + next);
                } else {
                    // setup runs create, start and resume with the started intent, so the next
                    // screen sees the real extras.
                    activity = Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                            .setup().get();
                }
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
        // Only the most recently shown dialog is printed, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    private static void printTexts(View view) {
        // Hidden and empty views are skipped. Line breaks are printed as backslash-n so each text
        // stays on one output line.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace("\n", "\\n"));
        }
        // Recurses depth-first, so texts print in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
