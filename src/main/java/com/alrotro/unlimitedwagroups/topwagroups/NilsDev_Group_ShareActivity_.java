/*
 * Shows one group whose name and link arrive as the "GroupName" and "GroupLink" intent extras, and
 * lets the user open the link or share a text built from it through WhatsApp variants, Messenger,
 * Hike, email, a generic chooser or the clipboard. onCreate sets the layout, reads the extras,
 * binds views and only then calls initClicks, which dereferences those view fields. Each screen
 * also hosts ads: a Facebook banner that falls back to an AdMob banner on error, a native banner,
 * and an interstitial. The interstitial is loaded and shown only on visits where the static
 * NilsDev_CommonClass.backPressCount has reached ad_counter, and every back press advances or
 * resets that shared count. A promo card is filled from AppConfig when the splash screen's JSON
 * enables it.
 */
package com.alrotro.unlimitedwagroups.topwagroups;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import dorteno.demo.AdHelper;
import dorteno.demo.AppConfig;
import dorteno.demo.NilsDev_Splash_Activity_;

import org.json.JSONException;

public class NilsDev_Group_ShareActivity_ extends AppCompatActivity {

    TextView txtGroupName;
    Button btnJoin;
    ImageView imgShareWhatsapp;
    /**
     * Defaults that onCreate replaces with the intent extras; getStringExtra gives null when an
     * extra is absent, so these can become null.
     */
    String strGroupLink = "", strGroupName = "";
    ImageView imgWhatsAppShare, imgEmailShare, imgMessengerAction, imgHikeAction, imgAllShare, imgCopy;
    private NativeBannerAd mNativeBannerAd;
    private com.facebook.ads.AdView adView;
    private AdView mAdView;
    CardView cv_promoapp;
    ImageView iv_logo;
    TextView tv_title , tv_desc;
    private InterstitialAd interstitialAd;
    /**
     * Same container as banner_container; kept in a field so the banner's error callback can add
     * the AdMob fallback into it.
     */
    LinearLayout lay;

    /**
     * Stays uncalled, leaving interstitialAd null, unless onCreate finds the back-press threshold
     * reached; onBackPressed later checks isAdLoaded before showing.
     */
    private void LoadAd(){
        interstitialAd = new InterstitialAd(this,getResources().getString(R.string.fb_full_id));
        interstitialAd.loadAd();
    }

    /**
     * Adds a 50-high Facebook banner to banner_container right away, so the slot is taken before
     * any ad arrives; the listener is attached before loadAd so a load error is not missed.
     */
    private void displayBottomFacebookAd() {
        adView = new com.facebook.ads.AdView(this , getResources().getString(R.string.fb_banner_id), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        // Same view as adContainer; stored for use inside the listener below.
        lay = findViewById(R.id.banner_container);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                // Fall back to an AdMob banner when the Facebook banner fails
                mAdView = new AdView(NilsDev_Group_ShareActivity_.this);
                // The AdMob banner goes into the same container after the empty Facebook view, so
                // on error both views sit in it.
                mAdView.setAdUnitId(getResources().getString(R.string.ads_id_banner_));
                mAdView.setAdSize(AdSize.SMART_BANNER);
                lay.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdView.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
            }
        });
        // Request an ad
        adView.loadAd();
    }

    /**
     * Needs the view fields and strGroupName to be set first, as onCreate does. Each share handler
     * rebuilds the same text at click time from strGroupLink plus a store link made from
     * getPackageName, so the group link and the package name both appear in every share.
     */
    private void initClicks() {
        txtGroupName.setText(strGroupName);
        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens the group link with whatever app handles it; if none does, the catch
                    // shows a toast instead of crashing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strGroupLink)));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(
                            NilsDev_Group_ShareActivity_.this,
                            "No application can handle this request."
                                    + " Please install a web browser or check your URL.", Toast.LENGTH_LONG)
                            .show();
                    anfe.printStackTrace();
                }
            }
        });
        imgEmailShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The email text matches the other handlers; only the subject and MIME type
                // differ.
                String strShareText = "*XX Group for WhatsApp*\n\n*Group Link* : " + strGroupLink + "\n\nFor More *XX Groups* Install this app :\n\n https://play.google.com/store/apps/details?id=" + getPackageName();
                try {

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "XX Group for WhatsApp");
                    intent.putExtra(Intent.EXTRA_TEXT, strShareText);
                    // The message/rfc822 type limits the chooser to apps that accept email
                    // messages; the broad catch below only logs.
                    intent.setType("message/rfc822");
                    startActivity(Intent.createChooser(intent, "Choose an Email Client"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Targets Messenger by package name, so startActivity throws ActivityNotFoundException
        // when that app is missing, which the toast reports.
        imgMessengerAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                String strShareText = "*XX Group for WhatsApp*\n\n*Group Link* : " + strGroupLink + "\n\nFor More *XX Groups* Install this app :\n\n https://play.google.com/store/apps/details?id=" + getPackageName();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, "XX Group for WhatsApp");
                intent.putExtra(Intent.EXTRA_TEXT, strShareText);
                intent.setType("text/plain");
                intent.setPackage("com.facebook.orca");    //Message(Facebook)
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Please install facebook messenger.", Toast.LENGTH_LONG).show();
                }
            }
        });
        imgHikeAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                String strShareText = "*XX Group for WhatsApp*\n\n*Group Link* : " + strGroupLink + "\n\nFor More *XX Groups* Install this app :\n\n https://play.google.com/store/apps/details?id=" + getPackageName();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, "XX Group for WhatsApp");
                intent.putExtra(Intent.EXTRA_TEXT, strShareText);
                intent.setType("text/plain");
                // Same as the Messenger handler, but aimed at the Hike package.
                intent.setPackage("com.bsb.hike");    //Hike Messenger
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Please install hike messenger.", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Tries packages in order: com.whatsapp, com.whatsapp again with a fresh intent,
        // com.whatsapp.w4b, com.gbwhatsapp, com.ogwhatsapp, each step running only after the
        // previous one throws ActivityNotFoundException. Example: with only com.whatsapp.w4b
        // installed, the first two attempts throw and the third opens it. If none is installed, a
        // toast is shown.
        imgShareWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strShareText = "*XX Group for WhatsApp*\n\n*Group Link* : " + strGroupLink + "\n\nFor More *XX Groups* Install this app :\n\n https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.whatsapp");
                sendIntent.putExtra(Intent.EXTRA_TEXT, strShareText);
                try {

                    startActivity(sendIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Intent sendIntent2 = new Intent(Intent.ACTION_SEND);
                    sendIntent2.setType("text/plain");

                    sendIntent2.setPackage("com.whatsapp");

                    sendIntent2.putExtra(Intent.EXTRA_TEXT, strShareText);
                    try {

                        startActivity(sendIntent2);
                    } catch (android.content.ActivityNotFoundException ex2) {
                        sendIntent2.setType("text/plain");
                        // setPackage replaces the earlier package, so the reused intent now
                        // targets only this one; setType and putExtra just set the same values
                        // again.
                        sendIntent2.setPackage("com.whatsapp.w4b"); //whatsapp for business
                        sendIntent2.putExtra(Intent.EXTRA_TEXT, strShareText);
                        try {
                            startActivity(sendIntent2);
                        } catch (ActivityNotFoundException e) {
                            sendIntent2.setType("text/plain");
                            sendIntent2.setPackage("com.gbwhatsapp"); //GB whatsapp
                            sendIntent2.putExtra(Intent.EXTRA_TEXT, strShareText);
                            try {
                                startActivity(sendIntent2);
                            } catch (ActivityNotFoundException e2) {
                                sendIntent2.setType("text/plain");
                                sendIntent2.setPackage("com.ogwhatsapp"); //OG WhatsApp
                                sendIntent2.putExtra(Intent.EXTRA_TEXT, strShareText);
                                try {
                                    startActivity(sendIntent2);
                                } catch (ActivityNotFoundException e3) {
                                    Toast.makeText(NilsDev_Group_ShareActivity_.this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
            }
        });
        // Same fallback chain as the imgShareWhatsapp handler, so both buttons behave identically.
        imgWhatsAppShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strShareText = "*XX Group for WhatsApp*\n\n*Group Link* : " + strGroupLink + "\n\nFor More *XX Groups* Install this app :\n\n https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.whatsapp");
                sendIntent.putExtra(Intent.EXTRA_TEXT, strShareText);
                try {

                    startActivity(sendIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Intent sendIntent2 = new Intent(Intent.ACTION_SEND);
                    sendIntent2.setType("text/plain");
                    sendIntent2.setPackage("com.whatsapp");
                    sendIntent2.putExtra(Intent.EXTRA_TEXT, strShareText);
                    try {

                        startActivity(sendIntent2);
                    } catch (android.content.ActivityNotFoundException ex2) {
                        sendIntent2.setType("text/plain");
                        sendIntent2.setPackage("com.whatsapp.w4b");
                        sendIntent2.putExtra(Intent.EXTRA_TEXT, strShareText);
                        try {
                            startActivity(sendIntent2);
                        } catch (ActivityNotFoundException e) {
                            sendIntent2.setType("text/plain");
                            sendIntent2.setPackage("com.gbwhatsapp");
                            sendIntent2.putExtra(Intent.EXTRA_TEXT, strShareText);
                            try {
                                startActivity(sendIntent2);
                            } catch (ActivityNotFoundException e2) {
                                sendIntent2.setType("text/plain");
                                sendIntent2.setPackage("com.ogwhatsapp");
                                sendIntent2.putExtra(Intent.EXTRA_TEXT, strShareText);
                                try {
                                    startActivity(sendIntent2);
                                } catch (ActivityNotFoundException e3) {
                                    Toast.makeText(NilsDev_Group_ShareActivity_.this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
            }
        });
        // Puts the full share text, not just the link, on the clipboard under the label "label",
        // then confirms with a toast.
        imgCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strShareText = "*XX Group for WhatsApp*\n\n*Group Link* : " + strGroupLink + "\n\nFor More *XX Groups* Install this app :\n\n https://play.google.com/store/apps/details?id=" + getPackageName();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", strShareText);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(NilsDev_Group_ShareActivity_.this, "Text copied to clipboard..!!", Toast.LENGTH_SHORT).show();
            }
        });
        // No package set, so the chooser lists every app that accepts plain text.
        imgAllShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strShareText = "*XX Group for WhatsApp*\n\n*Group Link* : " + strGroupLink + "\n\nFor More *XX Groups* Install this app :\n\n https://play.google.com/store/apps/details?id=" + getPackageName();
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, strShareText);
                    startActivity(Intent.createChooser(shareIntent, "Share..."));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Shows the interstitial only when one was loaded in onCreate (count >= threshold) and
     * isAdLoaded is true; in that case the screen closes only when the ad is dismissed. Every
     * other path shows the AdHelper fallback and finishes at once. Example with ad_counter "3": on
     * visits with count 1 and 2, no interstitial exists, so the fallback runs and the count goes
     * to 2 and then 3; on the next visit onCreate loads the interstitial, back shows it, and the
     * count resets to 1.
     */
    @Override
    public void onBackPressed() {
        // Integer.parseInt throws NumberFormatException if ad_counter is not a number. With the
        // default "0", every count passes, so every visit tries the interstitial.
        if ((interstitialAd!=null) && NilsDev_CommonClass.backPressCount >= Integer.parseInt(NilsDev_CommonClass.ad_counter)) {
            if(interstitialAd.isAdLoaded()){
                interstitialAd.show();
                // The listener is attached after show(), so dismissal is what ends the activity in
                // this branch.
                interstitialAd.setAdListener(new InterstitialAdListener()
                {
                    @Override
                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad)
                    {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(com.facebook.ads.Ad ad)
                    {
                        // Interstitial dismissed callback
                        finish();
                    }

                    // A display error shows the fallback ad; this callback does not call finish().
                    @Override
                    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError)
                    {
                        AdHelper.showFallbackAd(getApplicationContext());
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad)
                    {
                        // Interstitial ad is loaded and ready to be displayed
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad)
                    {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad)
                    {
                        // Ad impression logged callback
                    }
                });
            }
            else {
                // Interstitial exists but isAdLoaded() is false, so the fallback ad is used instead.
                AdHelper.showFallbackAd(getApplicationContext());
                // Closes without waiting for the fallback ad.
                finish();
            }
        }
        else{
            AdHelper.showFallbackAd(getApplicationContext());
            finish();
        }
        // Runs on every back press, after the branches above, since finish() does not return
        // early. Resetting to 1 at the threshold restarts the cycle; with the default "0" the
        // count stays at 1.
        if(NilsDev_CommonClass.backPressCount >= Integer.parseInt(NilsDev_CommonClass.ad_counter))
        {
            NilsDev_CommonClass.backPressCount = 1;
        }
        else{
            NilsDev_CommonClass.backPressCount++;
        }
    }

    /**
     * Order matters: the layout must be set before displayBottomFacebookAd and findViewById, and
     * the extras must be read and views bound before initClicks uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nilsdev_activity_grp_details);
        displayBottomFacebookAd();
        strGroupName = getIntent().getStringExtra("GroupName");
        strGroupLink = getIntent().getStringExtra("GroupLink");
        // Relies on the theme providing an action bar; the up arrow is routed through
        // onOptionsItemSelected into onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        btnJoin = findViewById(R.id.btnJoin);
        imgShareWhatsapp = findViewById(R.id.imgShareWhatsapp);
        txtGroupName = findViewById(R.id.txtVideoTitleDetails);
        imgEmailShare = findViewById(R.id.imgMailAction);
        imgMessengerAction = findViewById(R.id.imgMessengerAction);
        imgWhatsAppShare = findViewById(R.id.imgWhtasAppAction);
        imgHikeAction = findViewById(R.id.imgHikeAction);
        imgCopy = findViewById(R.id.imgCopyAction);
        imgAllShare = findViewById(R.id.imgShareAction);

        // Loads the blink animator from resources and runs it on the join button to draw attention
        // to it.
        ObjectAnimator animBlink = (ObjectAnimator) AnimatorInflater.loadAnimator(NilsDev_Group_ShareActivity_.this, R.animator.blink);
        animBlink.setTarget(btnJoin);
        animBlink.start();
        initClicks();


        // Uses the same test as onBackPressed, so an interstitial is requested only on visits
        // where back press may show it.
        if (NilsDev_CommonClass.backPressCount >= Integer.parseInt(NilsDev_CommonClass.ad_counter)){
            LoadAd();
        }

        // Renders into fb_native_ad_container only when the ad loads; onError is empty, so on
        // failure the container keeps whatever the layout gives it.
        mNativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native_banner_id));

// Set an adListener
        mNativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Ad loaded callback
                View adView = NativeBannerAdView.render(NilsDev_Group_ShareActivity_.this, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                LinearLayout nativeBannerAdContainer = findViewById(R.id.fb_native_ad_container);
                // Add the ad view to your activity layout
                nativeBannerAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {
                // Native ad finished downloading all assets
            }
        });

// Request an ad
        mNativeBannerAd.loadAd();

        // Sets up the global ImageLoader singleton used for the promo logo: thread priority
        // NORM_PRIORITY - 2 = 3, a 50 * 1024 * 1024 = 52,428,800-byte disk cache with MD5-hashed
        // file names, and LIFO order so the newest requests load first.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(NilsDev_Group_ShareActivity_.this);
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024);
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();

        ImageLoader.getInstance().init(config.build());

        cv_promoapp = findViewById(R.id.cv_promoapp);
        iv_logo = findViewById(R.id.imgAppIconHeader);
        tv_title = findViewById(R.id.txtTitleBanner);
        tv_desc = findViewById(R.id.txtDescBanner);

        try {
            // getString throws JSONException when "NDTView" is missing, which the catch logs, so
            // the card keeps its layout visibility. Example: the value "true" passes the contains
            // test and shows the card.
            if (NilsDev_Splash_Activity_.currentApp.getString("NDTView").contains("true")) {
                cv_promoapp.setVisibility(View.VISIBLE);

                String imageUrl = AppConfig.proAdsImage;
                // Skips the image request for a null or empty URL; the launcher icon serves as the
                // placeholder while loading, on failure and for an empty URI.
                if (imageUrl != null && !imageUrl.equalsIgnoreCase("")) {


                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .considerExifParams(true)
                            .showImageForEmptyUri(R.mipmap.ic_launcher)
                            .showImageOnFail(R.mipmap.ic_launcher)
                            .showImageOnLoading(R.mipmap.ic_launcher).build();

                    ImageLoader.getInstance().displayImage(imageUrl, iv_logo, options);

                }

                // Title and description are set even when no image was requested.
                tv_title.setText(AppConfig.proAdsTitle);
                tv_desc.setText(AppConfig.proAdsDesc);

                // Opens the promo URL from AppConfig with ACTION_VIEW. Unlike the join button,
                // this call has no catch around it.
                cv_promoapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.proAdsUrl)));
                    };
                });

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The home (up) button runs onBackPressed, so it goes through the same ad and counter logic.
     * The method then still returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
