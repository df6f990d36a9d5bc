/*
 * Shows the home grid of categories. onCreate inflates the layout and, when Utils reports a
 * connection, getHomeCategory sends one Retrofit request built by ServiceGenerator. The callback
 * closes the progress dialog, copies the server's ad_counter into NilsDev_CommonClass and hands
 * category_list to a HomePageGridAdapter. A null body or a failed call only shows a toast, and
 * without a connection no request is sent and the grid stays empty.
 */
package com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Network;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.Toast;

import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Adapter_.HomePageGridAdapter;
import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_CommonClass;
import com.alrotro.unlimitedwagroups.topwagroups.NilsDev_Model.HomePageModel;
import com.alrotro.unlimitedwagroups.topwagroups.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Groups home: the categories fetched from the server. A tap on one opens its group list.
 */
public class NilsDev_MainActivity_ extends AppCompatActivity {

    /**
     * Assigned in onCreate before the request is sent, so the callback always finds it set when it
     * runs later on the main thread.
     */
    GridView gridHome;

    /**
     * Fetches the categories and the interstitial frequency behind a non-cancelable dialog.
     */
    private void getHomeCategory() {
        // The last two arguments make the dialog indeterminate and not cancelable, so the user
        // waits until one of the callbacks dismisses it.
        final ProgressDialog pd = ProgressDialog.show(this, null, "Please Wait...", true, false);

        // A new Retrofit instance is built on each call from API_BASE_URL as it stands now, so a
        // base URL changed before this point takes effect.
        Webservicecall service = ServiceGenerator.createService(Webservicecall.class);
        Call<HomePageModel> modelCall = service.getHomeCategories();

        // enqueue runs the request off the main thread and delivers the callbacks on it, so the
        // grid can be touched inside them.
        modelCall.enqueue(new Callback<HomePageModel>() {
            @Override
            public void onResponse(Call<HomePageModel> call, Response<HomePageModel> response) {
                // Dismissed first on both paths, so the dialog never outlives the request.
                pd.dismiss();
                // Retrofit gives a null body for a non-2xx status such as a 404, so that case ends
                // in the else branch below, not in onFailure.
                HomePageModel homePageModel = response.body();
                if (homePageModel != null) {
                    // The back-press ad logic of the group list and group page reads this.
                    NilsDev_CommonClass.ad_counter = homePageModel.ad_counter;
                    // An empty category_list still installs an adapter; the grid then simply has
                    // no cells.
                    gridHome.setAdapter(new HomePageGridAdapter(NilsDev_MainActivity_.this, homePageModel.category_list));
                } else {
                    Toast.makeText(NilsDev_MainActivity_.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<HomePageModel> call, Throwable t) {
                // Reached for I/O errors and for a body that Gson cannot parse.
                pd.dismiss();
                Toast.makeText(NilsDev_MainActivity_.this, "Something went wrong..", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nilsdev_activity_home);

        gridHome = findViewById(R.id.gridHome);
        // Without a connection nothing is retried; the screen must be opened again.
        if (Utils.checkInternetConnection(this)) {
            getHomeCategory();
        } else {
            Toast.makeText(this, "Please check your Internet Connection and try again.", Toast.LENGTH_LONG).show();
        }
    }
}
