/*
 * Runs the home screen: it loads the ad configuration, fills the promo and banner views from the
 * shared AdData and AdsManager statics, and rotates them with a Handler task that onResume starts
 * and onPause cancels. In onStart the configuration comes from the network through
 * HomeConfigCallback when online, or from the cache file when offline. The start and record
 * buttons go through openMainWithAd and openRecordsWithAd, which pick an ad by a rotating slot
 * counter. Full-screen ads are started for result with request code 100 or 200, and
 * onActivityResult then opens MainActivity or RecordsWindow. Back press exits outright when
 * offline or without banners, and otherwise shows ExitDialog.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.draronor.lovelyphotoframes.recorder.Ads.activity.FullScreenAdBasic;
import com.draronor.lovelyphotoframes.recorder.Ads.activity.FullScreenAdGradient;
import com.draronor.lovelyphotoframes.recorder.Ads.activity.FullScreenAdRoundRect;
import com.draronor.lovelyphotoframes.recorder.Ads.adsconfig.AdsManager;
import com.draronor.lovelyphotoframes.recorder.Ads.adsconfig.AppController;
import com.draronor.lovelyphotoframes.recorder.Ads.rest.ApiClient;
import com.draronor.lovelyphotoframes.recorder.Ads.rest.ApiInterface;
import com.draronor.lovelyphotoframes.recorder.Ads.rest.model.AdResponse;
import com.draronor.lovelyphotoframes.recorder.Ads.rest.model.UpdateState;
import com.draronor.lovelyphotoframes.recorder.Ads.views.CircleImageView;
import com.draronor.lovelyphotoframes.vq1.dialog.ExitDialog;
import com.draronor.lovelyphotoframes.vq1.utils.ads.AdData;
import com.draronor.lovelyphotoframes.vq1.utils.ads.AdLauncher;
import com.draronor.lovelyphotoframes.vq1.utils.ads.CacheFileUtil;
import com.draronor.lovelyphotoframes.vq1.utils.network.NetworkUtil;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class Home_Activity
        extends AppCompatActivity
        implements View.OnClickListener {

    /**
     * Assigned this in onCreate and passed as the context to AdsManager and AdLauncher calls, so
     * those calls need onCreate to have run first.
     */
    private Home_Activity activity;
    CircleImageView promoButtonImage;
    RelativeLayout adViewLayout;
    ImageView shareButton;
    ImageView rateButton;
    RelativeLayout adsLayout;
    ImageView startButton;
    ImageView recordButton;
    Button installButton;
    RelativeLayout promoLayout;
    private ImageView adImage;
    TextView promoButtonText;
    ImageView promoImage;
    private ImageView appIconBanner;
    private TextView appNameText;
    private TextView descriptionText;
    private AlertDialog updateDialog;
    private RelativeLayout adContainer;
    private RelativeLayout qctBannerLayout;
    private TextView ratingText;
    private TextView installsText;
    /**
     * Index into the promo list for the promo button image, its title and its link; this class
     * only reads it.
     */
    int promoIndex = 0;
    private AdResponse.AdBanner currentBannerAd;
    private final Handler handler = new Handler();
    /**
     * True while bannerRotateTask is scheduled, so a repeated onResume does not post a second
     * rotation; onPause clears it.
     */
    boolean bannerRotating = false;
    /**
     * Posted on handler 4000 ms after onResume and removed in onPause.
     */
    private final Runnable bannerRotateTask = new HomeSlideshowTask(this);

    /**
     * Copies the banners into AdData.banners only when the response lists at least one, so an
     * empty or missing list keeps any banners already held.
     */
    final void applyCachedAds() {
        if (AdData.adResponse.getBanners() != null && AdData.adResponse.getBanners().size() != 0) {
            AdData.banners = AdData.adResponse.getBanners();
        }
        // An update named in the config arms the update prompt with its version name.
        AdsManager.updateAvailable = AdData.adResponse.isUpdate();
        AdsManager.updateVersionName = AdData.adResponse.getVersionName();
    }

    // Reads the cached ads response from disk, used when there is no network.
    final void loadAdsConfig() {
        // Stays null if the file fails to open, so the finally block closes only a reader that was
        // actually created.
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new FileReader(CacheFileUtil.getCacheFile(this)));
            StringBuilder builder = new StringBuilder();
            String line = null;
            try {
                line = reader.readLine();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Joins the lines with a newline after each until readLine returns null, then parses
            // the whole text once and leaves the loop.
            while (true) {
                if (line != null) {
                    builder.append(line);
                    builder.append("\n");
                    try {
                        line = reader.readLine();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    continue;
                }

                // Gson yields null for an empty file, and then applyCachedAds is skipped.
                AdData.adResponse = (new Gson()).fromJson(builder.toString(), AdResponse.class);
                if (AdData.adResponse != null) {
                    applyCachedAds();
                }
                break;
            }
        } catch (FileNotFoundException e) {
            // With no cache file, AdData keeps whatever it already held.
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            // A cut or broken cache file leaves AdData.adResponse as it was, as a missing one does.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    // Cycles through the ad networks (interstitial, in-house full screen, StartApp) before opening the records.
    final void openRecordsWithAd() {
        if (NetworkUtil.isNetworkAvailable()) {
            // recordsAdSlot picks the ad: 0 shows the Facebook interstitial if one is loaded, 1
            // shows an in-house full-screen ad, 2 shows StartApp, and any other value opens
            // RecordsWindow directly.
            int adSlot = AdsManager.recordsAdSlot;
            if (adSlot != 0) {
                if (adSlot != 1) {
                    if (adSlot != 2) {
                        this.startActivity((new Intent(this.getApplicationContext(), RecordsWindow.class)));
                    } else {
                        AdsManager.showStartAppAd(this.activity, StartAppAd.AdMode.AUTOMATIC, new HomeStartAppToRecordsListener(this));
                    }
                } else if (AdData.banners != null) {
                    // adMode rotates the in-house screen through basic, gradient and round-rect;
                    // mode 3 is reset to 0 before the increment below, so the modes run 1, 2, 3,
                    // 1. A mode outside 1 to 3 launches nothing on that tap but still advances.
                    if (AdsManager.adMode == 1) {
                        // Request code 200 makes onActivityResult open RecordsWindow once the ad
                        // screen returns.
                        Intent basicAdIntent = (new Intent(this, FullScreenAdBasic.class)).putExtra("resultCode", 200);
                        this.startActivityForResult(basicAdIntent, 200);
                    } else if (AdsManager.adMode == 2) {
                        Intent gradientAdIntent = (new Intent(this, FullScreenAdGradient.class)).putExtra("resultCode", 200);
                        this.startActivityForResult(gradientAdIntent, 200);
                    } else if (AdsManager.adMode == 3) {
                        AdsManager.adMode = 0;
                        Intent roundRectAdIntent = (new Intent(this, FullScreenAdRoundRect.class)).putExtra("resultCode", 200);
                        this.startActivityForResult(roundRectAdIntent, 200);
                    }

                    AdsManager.adMode++;
                } else {
                    this.startActivity((new Intent(this.getApplicationContext(), RecordsWindow.class)));
                }
            } else if (AdsManager.facebookInterstitial.isAdLoaded()) {
                AdsManager.showFacebookInterstitial(new HomeInterstitialToRecordsListener(this));
            } else {
                this.startActivity((new Intent(this.getApplicationContext(), RecordsWindow.class)));
            }

            // Advances the slot after every networked tap and wraps 2 back to 0, so successive
            // taps use slots 0, 1, 2, 0.
            ++AdsManager.recordsAdSlot;
            if (AdsManager.recordsAdSlot > 2) {
                AdsManager.recordsAdSlot = 0;
            }
        } else {
            // Offline, no ad is shown and the slot does not advance.
            this.startActivity((new Intent(this.getApplicationContext(), RecordsWindow.class)));
        }
    }

    // Cycles through the ad networks (interstitial, in-house full screen, StartApp) before opening the main screen.
    final void openMainWithAd() {
        if (NetworkUtil.isNetworkAvailable()) {
            // Follows the same rotation as openRecordsWithAd on its own counter, mainAdSlot, but
            // slot 0 calls the AdMob interstitial without a loaded check; request code 100 leads
            // to MainActivity.
            int adSlot = AdsManager.mainAdSlot;
            if (adSlot != 0) {
                if (adSlot != 1) {
                    if (adSlot != 2) {
                        this.startActivity((new Intent(this.getApplicationContext(), MainActivity.class)));
                    } else {
                        AdsManager.showStartAppAd(this.activity, StartAppAd.AdMode.AUTOMATIC, new HomeStartAppAdListener(this));
                    }
                } else if (AdData.banners != null) {
                    if (AdsManager.adMode == 1) {
                        Intent basicAdIntent = (new Intent(this, FullScreenAdBasic.class)).putExtra("resultCode", 100);
                        this.startActivityForResult(basicAdIntent, 100);
                    } else if (AdsManager.adMode == 2) {
                        Intent gradientAdIntent = (new Intent(this, FullScreenAdGradient.class)).putExtra("resultCode", 100);
                        this.startActivityForResult(gradientAdIntent, 100);
                    } else if (AdsManager.adMode == 3) {
                        AdsManager.adMode = 0;
                        Intent roundRectAdIntent = (new Intent(this, FullScreenAdRoundRect.class)).putExtra("resultCode", 100);
                        this.startActivityForResult(roundRectAdIntent, 100);
                    }

                    AdsManager.adMode++;
                } else {
                    this.startActivity((new Intent(this.getApplicationContext(), MainActivity.class)));
                }
            } else {
                AdsManager.showAdMobInterstitial(new HomeGoogleAdListener(this));
            }

            ++AdsManager.mainAdSlot;
            if (AdsManager.mainAdSlot > 2) {
                AdsManager.mainAdSlot = 0;
            }
        } else {
            this.startActivity((new Intent(this.getApplicationContext(), MainActivity.class)));
        }
    }

    /**
     * Advances the shared promoImageIndex before loading and wraps at the list size, so each
     * resume shows the next image. Example: with 3 promos and index 2, the index becomes 3, wraps
     * to 0, and promo 0 is shown. The promo list must be non-null and non-empty.
     */
    private void showPromoImage() {
        ++AdsManager.promoImageIndex;
        if (AdsManager.promoImageIndex >= AdData.adResponse.getPromoAds().size()) {
            AdsManager.promoImageIndex = 0;
        }

        this.adViewLayout.setVisibility(View.VISIBLE);
        // The image path from the config is appended to a fixed CDN base.
        String imageUrl = "http://cdn.example/" + AdData.adResponse.getPromoAds().get(AdsManager.promoImageIndex).getImageUrl();
        Glide.with(this.getApplicationContext()).load(imageUrl).into(adImage);
    }

    /**
     * Shows the banner at bannerIndex, then advances the index and wraps it to 0 at the list size;
     * with 2 banners the order is 0, 1, 0. AdData.banners is read without a null check, and
     * onResume's try block catches the resulting exception.
     */
    private void showBannerAd() {
        currentBannerAd = AdData.banners.get(AdsManager.bannerIndex);
        ++AdsManager.bannerIndex;
        if (AdsManager.bannerIndex == AdData.banners.size()) {
            AdsManager.bannerIndex = 0;
        }

        if (!currentBannerAd.getIconUrl().isEmpty()) {
            String imageUrl = "http://cdn.example/" + currentBannerAd.getIconUrl();
            Glide.with(this.getApplicationContext()).load(imageUrl).into(appIconBanner);
        } else {
            // Without an icon the whole banner layout is hidden, but the fields below are still
            // filled.
            qctBannerLayout.setVisibility(View.GONE);
        }

        if (!currentBannerAd.getAppName().isEmpty()) {
            appNameText.setText(currentBannerAd.getAppName());
        }

        ratingText.setText(currentBannerAd.getRating());
        installsText.setText(currentBannerAd.getInstalls());
        if (!currentBannerAd.getDescription().isEmpty()) {
            // Only the first sentence of the description is shown.
            String[] split = currentBannerAd.getDescription().split("\\.");
            // Example: "Great app. Free" shows "Great app"; an empty first sentence leaves the
            // previous description text in place.
            if (!split[0].isEmpty()) {
                descriptionText.setText(split[0]);
            }
        }

    }

    /**
     * Builds a two-button prompt: Update dismisses it and passes this app's package name to
     * AdLauncher.openUrl, while No Thanks only dismisses it.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder updateBuilder = new AlertDialog.Builder(this);
        // AdsManager.updateVersionName fills the version slot in the title.
        updateBuilder.setTitle("New Version " + AdsManager.updateVersionName + " Available");
        updateBuilder.setMessage(this.getResources().getString(R.string.getUpdateData));
        updateBuilder.setPositiveButton("Update", (dialog, which) -> {
            if (updateDialog != null) {
                this.updateDialog.dismiss();
            }

            AdLauncher.openUrl(this.activity, this.getPackageName());
        });
        updateBuilder.setNegativeButton("No Thanks", (dialog, which) -> {
            if (this.updateDialog != null) {
                this.updateDialog.dismiss();
            }

        });

        try {
            this.updateDialog = updateBuilder.create();
            // The dialog is shown through runOnUiThread, and UpdateState.dialogShown is set only
            // once it has been shown, which stops onResume from prompting again.
            this.runOnUiThread(() -> {
                if (this.updateDialog != null) {
                    this.updateDialog.show();
                    UpdateState.dialogShown = true;
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The request codes come from the full-screen ad launches: 100 continues to MainActivity and
     * 200 to RecordsWindow, whatever resultCode the ad returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            this.startActivity((new Intent(this.getApplicationContext(), MainActivity.class)));
        }

        if (requestCode == 200) {
            this.startActivity((new Intent(this.getApplicationContext(), RecordsWindow.class)));
        }

    }

    @Override
    public void onBackPressed() {
        // Offline or with no banners, the app finishes its task (finishAffinity needs API 16) and
        // ends the process with System.exit instead of showing the exit dialog.
        if (!NetworkUtil.isNetworkAvailable() || AdData.banners == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                this.finishAffinity();
            }

            System.exit(0);
        } else {
            (new ExitDialog(this)).show();
        }

    }

    @Override
    public void onClick(View v) {
        // Branches by view id: imgAd opens the current promo link, llPromo opens the promo at
        // promoIndex or a fallback, and qctbanner opens the current banner link. The other
        // registered views (icon, name, description, install button, rating, installs) match no
        // branch and do nothing here.
        int viewId = v.getId();
        if (viewId != R.id.imgAd) {
            if (viewId != R.id.llPromo) {
                if (viewId == R.id.qctbanner) {
                    // Advances promoImageIndex without wrapping; showPromoImage wraps it on its
                    // next call.
                    ++AdsManager.promoImageIndex;
                    if (this.currentBannerAd != null && this.currentBannerAd.getLink() != null) {
                        AdLauncher.openUrl(this.activity, this.currentBannerAd.getLink());
                    }
                }
            } else if (NetworkUtil.isNetworkAvailable()) {
                if (AdData.adResponse != null && AdData.adResponse.getPromoAds() != null && AdData.adResponse.getPromoAds().size() != 0) {
                    AdLauncher.openUrl(this, AdData.adResponse.getPromoAds().get(this.promoIndex).getLink());
                } else {
                    AdLauncher.openFallback(this);
                }
            } else {
                Toast.makeText(this, this.getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
            }
        } else {
            // The link is opened before the index moves, so a tap opens the image showPromoImage
            // last displayed; any error, such as a missing config, is caught and printed.
            try {
                AdLauncher.openUrl(this.activity, AdData.adResponse.getPromoAds().get(AdsManager.promoImageIndex).getLink());
                ++AdsManager.promoImageIndex;
                if (AdsManager.promoImageIndex >= AdData.adResponse.getPromoAds().size()) {
                    AdsManager.promoImageIndex = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for storage and audio permissions on API 23 and above with request code 101; setup
        // continues without waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 101);
        }

        // WavWriter.splashPending acts as a one-shot flag: the StartApp splash shows only on the
        // first creation.
        if (WavWriter.splashPending) {
            WavWriter.splashPending = false;
            AdsManager.showStartAppSplash(this, savedInstanceState);
        }

        this.setContentView(R.layout.activity_home);
        this.getSupportActionBar().hide();
        // Preloads the interstitials that openMainWithAd and openRecordsWithAd may show later.
        AppController.loadAdMobInterstitial();
        AppController.loadFacebookInterstitial();
        this.activity = this;
        adContainer = this.findViewById(R.id.adView);
        adsLayout = this.findViewById(R.id.rl_ads);
        rateButton = this.findViewById(R.id.rate);
        startButton = this.findViewById(R.id.start);
        recordButton = this.findViewById(R.id.rec);
        shareButton = this.findViewById(R.id.share);
        shareButton.setOnClickListener(new ShareClickListener(this));
        rateButton.setOnClickListener(new RateClickListener(this));
        startButton.setOnClickListener(new HomeStartButtonListener(this));
        recordButton.setOnClickListener(new HomeRecButtonListener(this));
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out_img_animation);
        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in_img_animation);
        adViewLayout = this.findViewById(R.id.llAdView);
        adImage = this.findViewById(R.id.imgAd);
        adImage.setOnClickListener(this);
        // Each zoom listener is handed the opposite animation, linking zoom in and zoom out on the
        // promo view.
        adViewLayout.startAnimation(zoomIn);
        zoomIn.setAnimationListener(new HomePromoZoomInListener(this, zoomOut));
        zoomOut.setAnimationListener(new HomePromoZoomOutListener(this, zoomIn));
        promoLayout = this.findViewById(R.id.llPromo);
        promoLayout.setOnClickListener(this);
        promoButtonText = this.findViewById(R.id.promo_button_text);
        promoButtonImage = this.findViewById(R.id.promo_button_image);
        promoImage = this.findViewById(R.id.imgPromoAd);
        appIconBanner = this.findViewById(R.id.imgAppIconbanner);
        appIconBanner.setOnClickListener(this);
        appNameText = this.findViewById(R.id.txtAppNamebanner);
        appNameText.setOnClickListener(this);
        descriptionText = this.findViewById(R.id.txtDescriptionbanner);
        descriptionText.setOnClickListener(this);
        installButton = this.findViewById(R.id.btnInstall2);
        installButton.setOnClickListener(this);
        ratingText = this.findViewById(R.id.txtRatingbanner);
        ratingText.setOnClickListener(this);
        installsText = this.findViewById(R.id.txtInstallsbanner);
        installsText.setOnClickListener(this);
        qctBannerLayout = this.findViewById(R.id.qctbanner);
        qctBannerLayout.setOnClickListener(this);
        // With promo ads in the config, the promo button shows the image and title at promoIndex;
        // otherwise the promo area and its image are hidden.
        if (AdData.adResponse != null && AdData.adResponse.getPromoAds() != null && AdData.adResponse.getPromoAds().size() != 0) {
            String imageUrl = "http://cdn.example/" + AdData.adResponse.getPromoAds().get(this.promoIndex).getImageUrl();
            Glide.with(this.getApplicationContext()).load(imageUrl).into(promoButtonImage);
            String title = AdData.adResponse.getPromoAds().get(this.promoIndex).getTitle();
            promoButtonText.setText(title);
        } else {
            promoLayout.setVisibility(View.GONE);
            promoButtonText.setText(this.getString(R.string.ad));
            promoImage.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the rotation under the same promo condition that onResume uses to start it;
        // removeCallbacksAndMessages(null) also clears anything else posted to this handler.
        if (AdData.adResponse != null && AdData.adResponse.getPromoAds() != null && AdData.adResponse.getPromoAds().size() != 0) {
            this.handler.removeCallbacks(this.bannerRotateTask);
            this.handler.removeCallbacksAndMessages(null);
            this.bannerRotating = false;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Any exception in this block, for example a null promo list, is swallowed so the
            // screen still resumes.
            if (NetworkUtil.isNetworkAvailable()) {
                if (AdData.adResponse != null) {
                    this.showBannerAd();
                    if (AdData.adResponse.getPromoAds().size() > 0) {
                        this.showPromoImage();
                    } else {
                        adViewLayout.setVisibility(View.GONE);
                    }
                } else {
                    adViewLayout.setVisibility(View.GONE);
                }
            } else {
                adViewLayout.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }

        try {
            if (AdData.adResponse != null && !this.bannerRotating && AdData.adResponse.getPromoAds() != null && AdData.adResponse.getPromoAds().size() != 0) {
                this.handler.removeCallbacks(this.bannerRotateTask);
                this.handler.removeCallbacksAndMessages(null);
                this.bannerRotating = true;
                // The first rotation fires 4 seconds after resume.
                this.handler.postDelayed(this.bannerRotateTask, 4000L);
            }
        } catch (Exception ignored) {
        }

        // updateAvailable is set by applyCachedAds, and dialogShown keeps the prompt from
        // appearing again after it has been shown.
        if (AdsManager.updateAvailable && !UpdateState.dialogShown) {
            this.showUpdateDialog();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Online, the config is fetched asynchronously and HomeConfigCallback handles the reply;
        // offline, the promo view is hidden and the cached config is read synchronously.
        if (NetworkUtil.isNetworkAvailable()) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ResponseBody> call = apiService.getHomeAdsData(this.getPackageName());
            call.enqueue(new HomeConfigCallback(this));
        } else {
            this.adViewLayout.setVisibility(View.GONE);
            this.loadAdsConfig();
        }

        try {
            if (NetworkUtil.isNetworkAvailable()) {
                // Online, the banner chain starts at its first choice, the Facebook banner.
                showAdView(true, false, false, false);
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }

    }

    @Override
    protected void onStop() {
        super.onStop();

        try {
            // Removes the banner views so the new banner that onStart adds doesn't pile up in the
            // container.
            this.adContainer.removeAllViews();
        } catch (Exception ignored) {
        }

    }

    /**
     * Exactly one flag is acted on, checked in order: primary, fallback, banner, startAppBanner.
     * Any failure hides the ad container.
     */
    void showAdView(boolean primary, boolean fallback, boolean banner, boolean startAppBanner) {
        // The primary, fallback and startAppBanner cases each add a newly created banner to
        // adContainer and hide the in-house banner. The banner case instead shows the in-house
        // banner with a pulsing install button.
        try {
            if (primary) {
                this.qctBannerLayout.setVisibility(View.GONE);
                this.adContainer.addView(AdsManager.createFacebookBanner(this.activity, new HomeFacebookAdListener(this)));
            } else if (fallback) {
                this.qctBannerLayout.setVisibility(View.GONE);
                this.adContainer.addView(AdsManager.createAdMobBanner(this.activity, new HomeGoogleBannerAdListener(this)));
            } else if (banner) {
                if (AdData.adResponse != null) {
                    this.qctBannerLayout.setVisibility(View.VISIBLE);
                    this.adContainer.setVisibility(View.VISIBLE);
                    Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoomout_animation);
                    Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoomin_animation);
                    this.installButton.startAnimation(zoomIn);
                    zoomIn.setAnimationListener(new HomeInstallZoomInListener(this, zoomOut));
                    zoomOut.setAnimationListener(new HomeInstallZoomOutListener(this, zoomIn));
                } else {
                    // With no config loaded, the call recurses with only startAppBanner set and
                    // lands in the StartApp branch.
                    this.showAdView(false, false, false, true);
                }
            } else if (startAppBanner) {
                this.qctBannerLayout.setVisibility(View.GONE);
                this.adContainer.addView(AdsManager.createStartAppBanner(this.activity));
            }
        } catch (Exception e) {
            this.adContainer.setVisibility(View.GONE);
        }

    }
}
