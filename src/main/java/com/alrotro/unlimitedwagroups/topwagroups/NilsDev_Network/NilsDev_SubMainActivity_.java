/*
 * Shows the group list fetched over the network in shuffled order, with a bottom banner and an
 * interstitial tied to back presses. onCreate reads the "strPreName" extra and starts the banner.
 * If a connection is found it fetches the list through Retrofit. It also preloads a Facebook
 * interstitial, but only when the back-press counter in NilsDev_CommonClass has reached
 * ad_counter. onBackPressed then either shows that interstitial and finishes once it is dismissed,
 * or finishes at once; in both cases it advances or resets the same counter. strPreName,
 * recycleView and the banner container are set in onCreate and read by the asynchronous callbacks.
 */
package com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Network;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Adapter_.SubMainAdapter;
import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_CommonClass;
import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Model.JoinGroupModel;
import com.alrotro.unlimitedwagroups.topwagroups.R;

import java.util.ArrayList;
import java.util.Collections;

import dorteno.demo.AdHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NilsDev_SubMainActivity_ extends AppCompatActivity {

    SubMainAdapter subMainAdapter;
    RecyclerView recycleView;
    /**
     * Prefix text passed in by the launching screen as the "strPreName" extra; newlines are turned
     * into spaces before it reaches the adapter.
     */
    String strPreName;

    /**
     * Facebook banner, added first to banner_container; if it fails, an AdMob banner is added to
     * the same container.
     */
    private com.facebook.ads.AdView adView;
    /**
     * Only LoadAd creates this, so it stays null unless the counter had been reached in onCreate,
     * which is why onBackPressed checks for null.
     */
    private InterstitialAd interstitialAd;

    /**
     * The fallback banner, replaced each time a Facebook banner fails.
     */
    private AdView mAdView;
    /**
     * The same banner_container view as adContainer, kept in a field so the banner error callback
     * can reach it.
     */
    LinearLayout lay;

    /**
     * The ad starts loading here and is shown later from onBackPressed, but only if isAdLoaded
     * reports true by then.
     */
    private void LoadAd() {
        // Instantiate the interstitial ad
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_full_id));
        interstitialAd.loadAd();
    }

    /**
     * The banner view is added to its container before loadAd, so it is already in place when
     * content arrives.
     */
    private void displayBottomFacebookAd() {
        adView = new com.facebook.ads.AdView(this, getResources().getString(R.string.fb_banner_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        lay = findViewById(R.id.banner_container);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Banner ad failed to load, fall back to an AdMob banner
                mAdView = new AdView(NilsDev_SubMainActivity_.this);
                mAdView.setAdUnitId(getResources().getString(R.string.ads_id_banner_));
                mAdView.setAdSize(AdSize.SMART_BANNER);
                // The AdMob view is added next to the Facebook view in the same container, not in
                // place of it.
                lay.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdView.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Banner ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Banner ad is clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Banner ad impression is logged
            }
        });
        adView.loadAd();
    }
    /**
     * Shows a progress dialog that can't be cancelled and requests the group list asynchronously.
     * The dialog is dismissed in both onResponse and onFailure, so it can't stay on screen after
     * the call ends.
     */
    private void getGroupList() {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please Wait...");
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.show();

        Webservicecall service = ServiceGenerator.createService(Webservicecall.class);
        Call<ArrayList<JoinGroupModel>> modelCall = service.getAllGroups();

        modelCall.enqueue(new Callback<ArrayList<JoinGroupModel>>() {
            @Override
            public void onResponse(Call<ArrayList<JoinGroupModel>> call, Response<ArrayList<JoinGroupModel>> response) {
                pd.dismiss();
                // Retrofit returns a null body for an unsuccessful HTTP response, which then ends
                // in the same toast as a network failure.
                ArrayList<JoinGroupModel> groupList = response.body();
                if (groupList != null) {
                    try {
                        // Shuffling happens in place before the adapter sees the list, so the
                        // order changes each time the screen opens.
                        Collections.shuffle(groupList);
                            // Both the two-character text backslash-n and a real newline become
                            // spaces; for example "Top\nGroups" ends up as "Top Groups" either
                            // way.
                            strPreName = strPreName.replace("\\n"," ");
                            strPreName = strPreName.replace("\n"," ");
                            subMainAdapter = new SubMainAdapter(NilsDev_SubMainActivity_.this, groupList,strPreName);
                            recycleView.setHasFixedSize(true);
                            recycleView.setLayoutManager(new LinearLayoutManager(NilsDev_SubMainActivity_.this));
                            recycleView.setAdapter(subMainAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(NilsDev_SubMainActivity_.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<JoinGroupModel>> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(NilsDev_SubMainActivity_.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The interstitial path leaves finishing to the dismiss callback. The other path finishes
     * immediately. Either way, the counter update at the end still runs.
     */
    @Override
    public void onBackPressed() {
        // Show the interstitial once the back-press counter is reached and the ad is ready
        if (interstitialAd != null && NilsDev_CommonClass.backPressCount >= Integer.parseInt(NilsDev_CommonClass.ad_counter) && interstitialAd.isAdLoaded()) {
            // Show the interstitial ad
            interstitialAd.show();
            // The listener is attached right after show(), and finish() only happens on dismissal,
            // so this screen stays open until the ad closes.
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Interstitial ad failed to load
                    AdHelper.preloadAd(getApplicationContext());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    finish();
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }
            });
        } else {
            // This path is taken when the interstitial is null, the counter is below ad_counter,
            // or the ad has not loaded yet.
            AdHelper.preloadAd(getApplicationContext());
            finish();
        }
        // ad_counter is parsed on every press, so non-numeric text throws NumberFormatException.
        // Example with ad_counter "3": a count of 2 only finishes and becomes 3; at 3 the ad is
        // tried and the count resets to 1.
        if (NilsDev_CommonClass.backPressCount >= Integer.parseInt(NilsDev_CommonClass.ad_counter)) {
            NilsDev_CommonClass.backPressCount = 1;
        } else {
            NilsDev_CommonClass.backPressCount = NilsDev_CommonClass.backPressCount + 1;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nilsdev_activity_sub_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recycleView = findViewById(R.id.recycleView);
        Intent intent = getIntent();
        strPreName = intent.getStringExtra("strPreName");
        displayBottomFacebookAd();
        // When offline, only a toast appears and the list stays empty; the banner has already been
        // requested above.
        if (Utils.checkInternetConnection(this)) {
            getGroupList();
        } else {
            Toast.makeText(this, "Please check your Internet Connection and try again.", Toast.LENGTH_LONG).show();
        }
        // Uses the same check as onBackPressed, so the interstitial is only preloaded when the
        // next back press will qualify for it.
        if (NilsDev_CommonClass.backPressCount >= Integer.parseInt(NilsDev_CommonClass.ad_counter)) {
            LoadAd();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so it follows the same ad and counter
        // rules; super is still called afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
