/*
 * Robolectric tests of the group list screen against MockWebServer serving stubs/server. Rows load
 * asynchronously, so each test polls with AppTestSupport.waitUntil before it touches the
 * RecyclerView. The tests cover the tap counter that turns every third tap into a rate prompt, the
 * fallback from the store app to the web store page, and the toast on a failed load. The static
 * counters are set explicitly first because they are static and would otherwise keep values from
 * earlier tests.
 */
package com.alrotro.unlimitedwagroups.topwagroups;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Adapter_.SubMainAdapter;
import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Network.NilsDev_SubMainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import dorteno.demo.AppConfig;
import dorteno.demo.AppTestSupport;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupListTest {

    private static NilsDev_SubMainActivity_ open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NilsDev_SubMainActivity_.class)
                .putExtra("strPreName", "Friends\\nGroups");
        // setup() runs create, start and resume, so the fetch is already under way when this
        // returns.
        return Robolectric.buildActivity(NilsDev_SubMainActivity_.class, intent).setup().get();
    }

    @Test
    public void rowsOpenGroupPageAndEveryThirdTapAsksForRating() throws Exception {
        MockWebServer server = AppTestSupport.serveStubs();
        AppConfig.rateLimit = 3;
        AppConfig.rateCount = 1;
        SubMainAdapter.rate_val = 0;
        NilsDev_SubMainActivity_ list = open();
        final RecyclerView rows = list.findViewById(R.id.recycleView);
        // The stub data yields four rows; row 1 is the second group.
        AppTestSupport.waitUntil(() -> rows.getChildCount() == 4);
        assertEquals("Friends Groups 2", ((TextView) rows.getChildAt(1).findViewById(R.id.textGroupList)).getText().toString());

        // With rateCount starting at 1 and rateLimit 3, the first two taps each open the group
        // page with its name and link extras.
        for (int tap = 1; tap <= 2; tap++) {
            rows.getChildAt(1).performClick();
            Intent group = shadowOf(list).getNextStartedActivity();
            assertEquals(NilsDev_Group_ShareActivity_.class.getName(), group.getComponent().getClassName());
            assertEquals("Friends Groups 2", group.getStringExtra("GroupName"));
            assertTrue(group.getStringExtra("GroupLink").startsWith("https://chat.whatsapp.com/"));
        }
        rows.getChildAt(1).performClick();
        // On the third tap no activity starts; the rate dialog takes the place of the navigation.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals("Rate Us !", AppTestSupport.confirmSweetAlert());
        assertEquals("market://details?id=" + list.getPackageName(), shadowOf(list).getNextStartedActivity().getDataString());
        // Confirming also stores "true" under pref_check_rate in the rate_pref preferences.
        assertEquals("true", list.getSharedPreferences("rate_pref", Context.MODE_PRIVATE).getString("pref_check_rate", null));
        server.shutdown();
    }

    @Test
    public void rateWithoutStoreAppOpensStoreWebPage() throws Exception {
        MockWebServer server = AppTestSupport.serveStubs();
        NilsDev_SubMainActivity_ list = open();
        final RecyclerView rows = list.findViewById(R.id.recycleView);
        AppTestSupport.waitUntil(() -> rows.getChildCount() == 4);
        // With checkActivities on, starting an intent that has no registered handler throws. The
        // store-app intent therefore fails, and the code falls back to the web store intent, which
        // is the only one given a ResolveInfo.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + list.getPackageName()));
        shadowOf(list.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());

        ((SubMainAdapter) rows.getAdapter()).rateDialog();
        assertEquals("Rate Us !", AppTestSupport.confirmSweetAlert());
        assertEquals(web.getDataString(), shadowOf(list).getNextStartedActivity().getDataString());
        server.shutdown();
    }

    @Test
    public void failedLoadSaysSomethingWentWrong() throws Exception {
        MockWebServer server = AppTestSupport.serveStubs();
        // Moves both URLs under /missing/; any path that stubs/server lacks gets the dispatcher's
        // 404.
        AppTestSupport.pointAt(server, "/missing/");
        open();
        // The 404 gives the callback a failed response, and the test passes only once its toast
        // appears.
        AppTestSupport.waitUntil(() -> "Something went wrong..".equals(ShadowToast.getTextOfLatestToast()));
        server.shutdown();
    }
}
