/*
 * Entry screen that initialises AdMob, resets AppConfig.appEntries and checks for a network. When
 * online, it decodes AppConfig.encodedConfig from Base64 into decodedConfig and starts
 * DataLoadTask. The task fetches JSON through JsonFetcher on a background thread. From the first
 * array element it fills AppConfig's update, top-app and promo fields, and it adds each visible
 * element to appEntries. It then opens the main screen on the main thread and finishes. When
 * offline, a dialog lets the user close the screen instead.
 */
package dorteno.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.MobileAds;
import com.alrotro.unlimitedwagroups.topwagroups.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NilsDev_Splash_Activity_ extends Activity {

    /**
     * Static and overwritten on each loop pass, so after loading it holds the last array element
     * that was processed.
     */
    public static JSONObject currentApp;
    AppConfig config;

    @Override
    public void onBackPressed() {
        // finish alone would close only this screen; System.exit then ends the whole process.
        finish();
        System.exit(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.nilsdev_activity_splash_);

        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.ads_id_app));

        // A new list on every launch, so entries from an earlier run are dropped. It must exist
        // before the task adds to it and before the main grid reads it.
        AppConfig.appEntries = new ArrayList<AppEntry>();
        config = new AppConfig(this);

        try {
            if (config.isNetworkAvailable()) {

                // Decoded as UTF-8 into a static field before the task starts, so the value is
                // already set when the background work runs.
                byte[] bytes = Base64.decode(AppConfig.encodedConfig, Base64.DEFAULT);
                AppConfig.decodedConfig = new String(bytes, StandardCharsets.UTF_8);

                new DataLoadTask().execute();
            } else {
                // Offline, the task never runs and the main screen never opens; OK only closes
                // this screen.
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
            e.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    class DataLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the background thread through doInBackground. A null or empty object leaves
         * AppConfig unchanged. A JSONException, such as a missing key or a wrong type, is
         * swallowed and ends the loading, but entries added before it stay in the list.
         */
        protected Void loadAppData(Void... params) {

            JSONObject jsonApps = JsonFetcher.fetchJson();

            if (jsonApps != null) {
                try {
                    if (jsonApps.length() > 0) {
                        JSONArray appArray = jsonApps.getJSONArray("NDTApps");

                        // Element 0 supplies the version, update, top-app and promo fields, and
                        // the loop below also handles it as an ordinary app entry.
                        JSONObject updateItem = appArray.getJSONObject(0);
                        AppConfig.latestVersion = updateItem.getString("NDTVersion");
                        AppConfig.updateUrl = updateItem.getString("NDTurl");
                        AppConfig.topAppUrl = updateItem.getString("NDTApp");

                        //----------Pro Ads info---------//
                        AppConfig.proAdsImage = updateItem.getString("NDTProAdsImg");
                        AppConfig.proAdsTitle = updateItem.getString("NDTProAdsTitle");
                        AppConfig.proAdsDesc = updateItem.getString("NDTProAdsDesc");
                        AppConfig.proAdsUrl = updateItem.getString("NDTProAdsUrl");

                        int n = appArray.length();
                        if (n > 0) {
                            for (int i = 0; i < n; i++) {

                                AppEntry appEntry = new AppEntry();
                                currentApp = appArray.getJSONObject(i);
                                String name = currentApp.getString("NDTName");
                                String url = currentApp.getString("NDTUrl");
                                String icon = currentApp.getString("NDTIcon");
                                String description = currentApp.getString("NDTDesc");

                                appEntry.setName(name);
                                appEntry.setUrl(url);
                                appEntry.setIcon(icon);
                                appEntry.setDescription(description);
                                // The check is a case-sensitive substring test: an NDTView of
                                // "true" is listed, while "True" or "false" builds the entry but
                                // drops it.
                                if (currentApp.getString("NDTView").contains("true")) {
                                    AppConfig.appEntries.add(appEntry);
                                }

                            }

                        }

                    }

                } catch (JSONException e) {

                }

            }
            return null;
        }

        /**
         * Runs on the main thread and always opens the main screen, even after a failed load; the
         * grid is then empty and the update fields stay unset.
         */
        protected void openMainActivity(Void output) {
            super.onPostExecute(output);
            startActivity(new Intent(NilsDev_Splash_Activity_.this, NilsDev_Main_Activity_.class));
            finish();

        }

        /**
         * AsyncTask runs this off the main thread and then passes the result to onPostExecute on
         * the main thread, which is where the activity change happens.
         */
        @Override
        protected Void doInBackground(Void... params) {
            return loadAppData(params);
        }

        @Override
        protected void onPostExecute(Void output) {
            openMainActivity(output);
        }

    }

    @Override
    protected void onDestroy() {
        System.gc();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Clears the keep-screen-on window flag whenever the screen leaves view, and onDestroy
        // clears it again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

}
