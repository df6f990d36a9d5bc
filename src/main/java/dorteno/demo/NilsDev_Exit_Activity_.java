/*
 * Exit confirmation screen that also shows promoted apps in a grid. Yes finishes this screen. No
 * and Back both reopen the main screen and finish this one. Tapping a cell opens that app's store
 * page. Grid positions index straight into the static AppConfig.appEntries list, so the adapter
 * and the list must hold the same entries in the same order.
 */
package dorteno.demo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.alrotro.unlimitedwagroups.topwagroups.R;

public class NilsDev_Exit_Activity_ extends AppCompatActivity {

    Button yesButton, noButton;
    GridView adsGrid;
    ExitGridAdapter adapter;

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this screen; starting the main screen afterwards
        // means Back returns there instead of closing.
        super.onBackPressed();
        Intent i = new Intent(NilsDev_Exit_Activity_.this, NilsDev_Main_Activity_.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nilsdev_activity_exit_);


        yesButton = findViewById(R.id.btnYes);
        noButton = findViewById(R.id.btnNo);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main screen finishes itself before opening this one (see its onBackPressed),
                // so Yes leaves it closed.
                finish();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(NilsDev_Exit_Activity_.this, NilsDev_Main_Activity_.class);
                startActivity(i);
                finish();
            }
        });

        adsGrid = findViewById(R.id.ads_gridview);

        // The same static list the main grid shows; it is empty if the splash loader got nothing.
        adapter = new ExitGridAdapter(getApplicationContext(), AppConfig.appEntries);
        adsGrid.setAdapter(adapter);
        adsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                try {
                    // Position maps directly to the list index. Any exception, such as
                    // ActivityNotFoundException when no app handles the link, is swallowed, so the
                    // tap then does nothing.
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
    }
}
