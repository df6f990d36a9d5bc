/*
 * Test helpers built around MockWebServer and Robolectric's main looper. serveStubs maps each
 * request path onto a file under stubs/server and repoints the app's two static URLs at the server
 * through pointAt. noNetwork clears every network the shadow ConnectivityManager reports, and
 * confirmSweetAlert and waitUntil drive the UI from the test thread. Network callbacks are posted
 * to the main looper, which only runs when it is idled, so waitUntil idles it in a loop until its
 * condition holds or ten seconds pass.
 */
package dorteno.demo;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Network.ServiceGenerator;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests and AppStart: a server with the sample data of stubs/server, and waiting. */
public class AppTestSupport {

    /** Serves stubs/server and points the config URL and the groups server at it. */
    public static MockWebServer serveStubs() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The path resolves against the working directory, so tests must run from the
                // directory that holds stubs; for example, /missing/config.json maps to
                // stubs/server/missing/config.json.
                File file = new File("stubs/server" + request.getRequestUrl().encodedPath());
                try {
                    // Any read failure, including a missing file or a path that names a directory,
                    // becomes a 404 with an empty body.
                    return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        // Started before pointAt, which needs the server's host and port to build its URLs.
        server.start();
        pointAt(server, "/");
        return server;
    }

    /** Points the config URL (Base64, as the splash decodes it) and the groups server at a path. */
    public static void pointAt(MockWebServer server, String path) {
        // Uses the same Base64 that the splash decodes; with path "/" this encodes the server's
        // /config.json URL. The groups base URL keeps its trailing slash, which Retrofit requires.
        AppConfig.encodedConfig = Base64.getEncoder().encodeToString(
                server.url(path + "config.json").toString().getBytes());
        ServiceGenerator.API_BASE_URL = server.url(path).toString();
    }

    public static void noNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clears both the active network and the per-type entries, so a check of the active
        // network or of mobile or wifi by type finds nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
    }

    /** Presses the confirm button of the SweetAlert dialog on screen; returns the dialog's title. */
    public static String confirmSweetAlert() {
        // Takes the newest dialog, so call this right after the action that shows the alert; the
        // view ids come from the SweetAlert library's resources.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is read before the click, since confirming can dismiss the dialog or start
        // another screen.
        String title = ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString();
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        return title;
    }

    /** Runs the main looper until the background work that posts to it has made done true. */
    public static void waitUntil(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > deadline) {
                // fail throws AssertionError, which ends the loop and the test.
                fail("timed out");
            }
            // idle runs the callbacks posted so far; the short sleep gives background threads time
            // to post more.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
