/*
 * Home screen showing a grid of promoted apps from AppConfig.appEntries, a Facebook native ad, a
 * rate prompt, and an update or offline dialog. The start button goes through an AdMob
 * interstitial. If the ad is loaded it is shown, and the next screen opens from onAdClosed, which
 * also loads the next ad; otherwise the next screen opens directly. Back leads to the exit screen.
 * This screen relies on the splash loader having filled AppConfig's static fields first.
 */
package dorteno.demo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kobakei.ratethisapp.RateThisApp;
import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Network.NilsDev_MainActivity_;
import com.alrotro.unlimitedwagroups.topwagroups.R;

public class NilsDev_Main_Activity_ extends AppCompatActivity {
    AppGridAdapter appAdapter;
    GridView appGrid;
    AppConfig appConfig;
    SharedPreferences preferences;
    private Typeface quantifyTypeface;
    private String versionName;
    /**
     * Reloaded after each close, because an AdMob interstitial can only be shown once.
     */
    private InterstitialAd interstitialAd;
    private TextView startText, moreAppText, topAppText;

    /**
     * The listener is set before the first load, so every close leads to navigation followed by a
     * fresh request.
     */
    private void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ads_id_full_));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent i = new Intent(NilsDev_Main_Activity_.this, NilsDev_MainActivity_.class);
                startActivity(i);
                loadInterstitialAd();
            }
        });
        loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    private void setupTextViews() {
        // createFromAsset throws if the font file is missing from assets.
        quantifyTypeface = Typeface.createFromAsset(getAssets(), "QuantifyBold.ttf");

        startText = findViewById(R.id.tv_start);
        startText.setTypeface(quantifyTypeface);
        moreAppText = findViewById(R.id.tv_moreapp);
        moreAppText.setTypeface(quantifyTypeface);
        topAppText = findViewById(R.id.tv_topapp);
        topAppText.setTypeface(quantifyTypeface);

    }

    /**
     * The container is looked up on the activity passed in and filled only when this same ad
     * loads; on error the layout is left as it is.
     */
    public void loadNativeAd(final Activity activity) {
        final LinearLayout adContainer =  activity.findViewById(R.id.fb_native_ad_container);

        final NativeAd nativeAd = new NativeAd(activity, getResources().getString(R.string.fb_native_id));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (ad != nativeAd) {
                    return;
                }
                // Inflate Native Ad into Container
                adContainer.setVisibility(View.VISIBLE);
                View adView = NativeAdView.render(activity, nativeAd, NativeAdView.Type.HEIGHT_300);
                // Old children are removed first, so a repeat load replaces the ad view instead of
                // stacking a second one.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, and then the exit screen opens; that screen's No and Back
        // both return here.
        super.onBackPressed();
        Intent i = new Intent(NilsDev_Main_Activity_.this, NilsDev_Exit_Activity_.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.nilsdev_activity_main_);
        // The rate dialog becomes due once the app has been installed 5 days and launched 3 times.
        // RateThisApp.onCreate must run before the check so that this launch is counted.
        RateThisApp.init(new RateThisApp.Config(5, 3));
        RateThisApp.onCreate(this);
        RateThisApp.showRateDialogIfNeeded(this);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        loadNativeAd(this);

        appGrid = findViewById(R.id.gridView1);

        appAdapter = new AppGridAdapter(getApplicationContext(), AppConfig.appEntries);
        appGrid.setAdapter(appAdapter);

        setupInterstitialAd();
        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                try {
                    Intent appStore = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(
                                    "market://details?id="
                                            + AppConfig.appEntries
                                            .get(position)
                                            .getUrl()));
                    startActivity(appStore);
                } catch (Exception e) {
                }
            }
        });

        setupTextViews();
        try {
            // If this lookup fails, versionName stays null, the split below throws, and the outer
            // catch skips the update check.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        appConfig = new AppConfig(this);
        try {
            if (appConfig.isNetworkAvailable()) {
                // Compared part by part as numbers, so installed "1.9" against latest "1.10" shows
                // the dialog. A missing part counts as 0; non-numeric text throws and skips it.
                String[] installed = versionName.split("\\."), latest = AppConfig.latestVersion.split("\\.");
                int diff = 0;
                // The loop stops at the first part that differs. Example: installed "1.2" and
                // latest "1.2.1" give 0, 0 and then 0 - 1 = -1, so diff is negative.
                for (int i = 0; diff == 0 && i < Math.max(installed.length, latest.length); i++) {
                    diff = (i < installed.length ? Integer.parseInt(installed[i]) : 0) - (i < latest.length ? Integer.parseInt(latest[i]) : 0);
                }
                // An equal or newer installed version (diff of 0 or more) shows nothing.
                if (diff < 0) {
                    final SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                    // The update dialog can't be dismissed; its only button opens updateUrl and
                    // finishes this screen.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setTitleText("Update App!").setContentText("A new version is available. Please Update your App!!").setConfirmText("Update Now").showCancelButton(false).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.updateUrl));
                            startActivity(intent);
                            sweetAlertDialog.cancel();
                            finish();

                        }
                    }).show();
                }

            } else {
                // Unlike the update dialog, setCancelable is not called here, so Back can still
                // close this one; OK finishes the screen.
                final SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);

                dialog.setCanceledOnTouchOutside(false);
                dialog.setTitleText("OOps!").setContentText("Network Not Available! Please Check your Internet Connection!!")
                        .setConfirmText("OK").showCancelButton(false).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        sweetAlertDialog.cancel();
                        finish();

                    }
                }).show();
            }
        } catch (Exception e) {
            // This also catches a null versionName, a null latestVersion and version parts that
            // are not numbers.
            e.printStackTrace();
        }

    }

    public void onEditorClicked(View v) {
        // When the ad is shown, navigation waits for onAdClosed; otherwise the next screen opens
        // right away.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        else{
            Intent i = new Intent(NilsDev_Main_Activity_.this, NilsDev_MainActivity_.class);
            startActivity(i);
        }
    }

    public void onMoreAppClicked(View v) {
        // The developer id comes from a string resource and is appended to the store link.
        startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id="
                        + getString(R.string.nilsdev_dev_acc_))));
    }

    public void onTopAppClicked(View v) {
        // topAppUrl is only set by the splash loader.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.topAppUrl));
        startActivity(i);
    }
}
