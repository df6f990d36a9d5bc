/*
 * Robolectric tests of the home category grid. One runs against the stub data and checks the ad
 * counter copied from the response, a cell's text and the intent a cell tap sends. The other runs
 * against a single queued response whose category list is empty.
 */
package com.alrotro.unlimitedwagroups.topwagroups;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Network.NilsDev_MainActivity_;
import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Network.NilsDev_SubMainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dorteno.demo.AppTestSupport;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupsHomeTest {

    @Test
    public void showsCategoriesSetsAdCounterAndOpensGroupList() throws Exception {
        MockWebServer server = AppTestSupport.serveStubs();
        // Set to a different value first, so the assertion below proves the response overwrote it.
        NilsDev_CommonClass.ad_counter = "0";
        NilsDev_MainActivity_ home = Robolectric.setupActivity(NilsDev_MainActivity_.class);
        final GridView grid = home.findViewById(R.id.gridHome);
        AppTestSupport.waitUntil(() -> grid.getChildCount() > 0);

        assertEquals("3", NilsDev_CommonClass.ad_counter);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals("Friends\nGroups", ((TextView) grid.getChildAt(0).findViewById(R.id.grid_text)).getText().toString());
        grid.getChildAt(0).findViewById(R.id.relativeMain).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NilsDev_SubMainActivity_.class.getName(), next.getComponent().getClassName());
        // The cell shows a real line break, yet the extra passed on keeps the two-character
        // backslash-n form.
        assertEquals("Friends\\nGroups", next.getStringExtra("strPreName"));
        server.shutdown();
    }

    @Test
    public void emptyCategoryListShowsEmptyGrid() throws Exception {
        MockWebServer server = new MockWebServer();
        // The server answers in queue order, so only the first request gets this body; the screen
        // makes just that one.
        server.enqueue(new MockResponse().setBody("{\"ad_counter\": \"3\", \"category_list\": []}"));
        AppTestSupport.pointAt(server, "/");
        NilsDev_MainActivity_ home = Robolectric.setupActivity(NilsDev_MainActivity_.class);
        final GridView grid = home.findViewById(R.id.gridHome);
        // Waits for the adapter rather than for cells, since an empty list never produces a child.
        AppTestSupport.waitUntil(() -> grid.getAdapter() != null);

        assertEquals(0, grid.getChildCount());
        server.shutdown();
    }
}
