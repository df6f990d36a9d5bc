/*
 * Robolectric tests of the group page. The page is opened with name and link extras and with
 * NilsDev_Splash_Activity_.currentApp set directly, since its NDTView value decides whether the
 * promo card is shown. The tests check the join and copy actions, the promo card's content and
 * click, and the back-press counter in NilsDev_CommonClass. No server is involved.
 */
package com.alrotro.unlimitedwagroups.topwagroups;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dorteno.demo.AppConfig;
import dorteno.demo.NilsDev_Splash_Activity_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupPageTest {

    private static final String LINK = "https://chat.whatsapp.com/AAAA";

    private static NilsDev_Group_ShareActivity_ open(String ndtView) throws Exception {
        // NDTView is a string: "false" hides the promo card and "true" shows it, as the first two
        // tests check.
        NilsDev_Splash_Activity_.currentApp = new JSONObject().put("NDTView", ndtView);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NilsDev_Group_ShareActivity_.class)
                .putExtra("GroupName", "Cricket 1").putExtra("GroupLink", LINK);
        return Robolectric.buildActivity(NilsDev_Group_ShareActivity_.class, intent).setup().get();
    }

    @Test
    public void joinOpensLinkAndCopyPutsShareTextOnClipboard() throws Exception {
        NilsDev_Group_ShareActivity_ page = open("false");
        assertEquals("Cricket 1", ((TextView) page.findViewById(R.id.txtVideoTitleDetails)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.cv_promoapp).getVisibility());

        page.findViewById(R.id.btnJoin).performClick();
        Intent join = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        assertEquals(LINK, join.getDataString());

        page.findViewById(R.id.imgCopyAction).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the whole share message, which contains the link on a "*Group Link* :
        // " line rather than as the bare link.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("*Group Link* : " + LINK));
    }

    @Test
    public void promoCardShowsProAdsAndOpensItsUrl() throws Exception {
        AppConfig.proAdsImage = "";
        AppConfig.proAdsTitle = "Status Saver";
        AppConfig.proAdsDesc = "Save statuses.";
        AppConfig.proAdsUrl = "market://details?id=com.example.statussaver";
        // The AppConfig promo fields are set before open() so they are in place when the page
        // binds the card.
        NilsDev_Group_ShareActivity_ page = open("true");

        assertEquals(View.VISIBLE, page.findViewById(R.id.cv_promoapp).getVisibility());
        assertEquals("Status Saver", ((TextView) page.findViewById(R.id.txtTitleBanner)).getText().toString());
        assertEquals("Save statuses.", ((TextView) page.findViewById(R.id.txtDescBanner)).getText().toString());
        page.findViewById(R.id.cv_promoapp).performClick();
        // Tapping the card starts a view of exactly proAdsUrl.
        assertEquals(AppConfig.proAdsUrl, shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void backPressesResetTheCounterOnEveryThirdPress() throws Exception {
        // With ad_counter "3" and backPressCount at 1, three presses move the count 1→2, 2→3, then
        // back to 1.
        NilsDev_CommonClass.ad_counter = "3";
        NilsDev_CommonClass.backPressCount = 1;
        NilsDev_Group_ShareActivity_ page = open("false");

        page.onBackPressed();
        // The first press already finishes the page; the later presses run on the finishing
        // activity only to drive the counter.
        assertTrue(page.isFinishing());
        assertEquals(2, NilsDev_CommonClass.backPressCount);
        page.onBackPressed();
        assertEquals(3, NilsDev_CommonClass.backPressCount);
        page.onBackPressed();
        assertEquals(1, NilsDev_CommonClass.backPressCount);
    }
}
