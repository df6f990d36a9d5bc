/*
 * Robolectric tests of the promo main screen, with AppConfig preset instead of fetched: one promo
 * entry and a latest version of 1.0, which the first test shows raises no update dialog. The tests
 * cover the grid tap that opens a store page built from the entry's url, the start button, the
 * back press to the exit screen, the update dialog when latestVersion is newer, and the version
 * comparison.
 */
package dorteno.demo;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Network.NilsDev_MainActivity_;
import com.alrotro.unlimitedwagroups.topwagroups.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        AppEntry entry = new AppEntry();
        entry.setName("Group Finder");
        entry.setUrl("com.example.groupfinder");
        // Replaced rather than cleared, so each test starts with exactly one entry whatever
        // earlier tests left.
        AppConfig.appEntries = new ArrayList<AppEntry>();
        AppConfig.appEntries.add(entry);
        AppConfig.latestVersion = "1.0";
        AppConfig.updateUrl = "market://details?id=com.example.update";
    }

    @Test
    public void gridOpensStoreStartOpensGroupsBackOpensExit() {
        NilsDev_Main_Activity_ main = Robolectric.setupActivity(NilsDev_Main_Activity_.class);
        assertNull(ShadowDialog.getLatestDialog());

        GridView grid = main.findViewById(R.id.gridView1);
        // Idling lets the grid lay out its children before getChildAt is used.
        shadowOf(getMainLooper()).idle();
        assertEquals("Group Finder", ((TextView) grid.getChildAt(0).findViewById(R.id.txtAppName)).getText().toString());
        // performItemClick reaches the item click listener directly; the entry's url
        // "com.example.groupfinder" becomes the id in a market details URI.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("market://details?id=com.example.groupfinder", shadowOf(main).getNextStartedActivity().getDataString());

        main.findViewById(R.id.tv_start).performClick();
        assertEquals(NilsDev_MainActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.onBackPressed();
        assertEquals(NilsDev_Exit_Activity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionShowsUpdateDialog() {
        AppConfig.latestVersion = "1.1";
        NilsDev_Main_Activity_ main = Robolectric.setupActivity(NilsDev_Main_Activity_.class);

        // The dialog is already up after setup, because the version check runs while the screen is
        // created.
        assertEquals("A new version is available. Please Update your App!!", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        assertEquals("Update App!", AppTestSupport.confirmSweetAlert());
        Intent update = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(AppConfig.updateUrl, update.getDataString());
        // Confirming both opens updateUrl and finishes the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void twoDigitMinorVersionIsNewerThanOneDigit() {
        Context app = RuntimeEnvironment.getApplication();
        // A string comparison would rank "1.9" above "1.10"; the absence of a dialog shows that
        // the screen ranks 1.10 higher.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.10";
        AppConfig.latestVersion = "1.9";
        Robolectric.setupActivity(NilsDev_Main_Activity_.class);

        assertNull(ShadowDialog.getLatestDialog());
    }
}
