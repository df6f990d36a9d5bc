/*
 * Robolectric tests of the splash. With stub data it loads the config, fills AppConfig and opens
 * the main screen. With a failing config URL it still opens the main screen with no entries. With
 * no network it shows an alert whose confirm finishes the splash without opening anything.
 */
package dorteno.demo;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockWebServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Waits until the splash starts something, then checks that it has also finished itself before
     * returning the intent.
     */
    private static Intent mainScreenStartedBy(final NilsDev_Splash_Activity_ splash) throws Exception {
        AppTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void loadsConfigThenOpensMainScreen() throws Exception {
        // The URLs are set before setup, because the splash reads the encoded config URL as it
        // starts.
        MockWebServer server = AppTestSupport.serveStubs();
        NilsDev_Splash_Activity_ splash = Robolectric.setupActivity(NilsDev_Splash_Activity_.class);

        Intent next = mainScreenStartedBy(splash);
        assertEquals(NilsDev_Main_Activity_.class.getName(), next.getComponent().getClassName());
        assertEquals("1.0", AppConfig.latestVersion);
        assertEquals("market://details?id=com.example.topapp", AppConfig.topAppUrl);
        assertEquals("Status Saver", AppConfig.proAdsTitle);
        // The second app's NDTView is "false".
        assertEquals(2, AppConfig.appEntries.size());
        assertEquals("Group Finder", AppConfig.appEntries.get(0).getName());
        assertEquals("com.example.statussaver", AppConfig.appEntries.get(1).getUrl());
        server.shutdown();
    }

    @Test
    public void failedLoadStillOpensMainScreen() throws Exception {
        MockWebServer server = AppTestSupport.serveStubs();
        AppTestSupport.pointAt(server, "/missing/");
        NilsDev_Splash_Activity_ splash = Robolectric.setupActivity(NilsDev_Splash_Activity_.class);

        Intent next = mainScreenStartedBy(splash);
        assertEquals(NilsDev_Main_Activity_.class.getName(), next.getComponent().getClassName());
        assertEquals(0, AppConfig.appEntries.size());
        server.shutdown();
    }

    @Test
    public void noNetworkShowsDialogWhoseOkFinishes() {
        AppTestSupport.noNetwork();
        NilsDev_Splash_Activity_ splash = Robolectric.setupActivity(NilsDev_Splash_Activity_.class);

        // The alert is already showing after setup, since the network check happens during
        // creation.
        assertEquals("OOps!", AppTestSupport.confirmSweetAlert());
        // Idles the looper so any work queued by the confirm runs before the finishing check.
        shadowOf(getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
