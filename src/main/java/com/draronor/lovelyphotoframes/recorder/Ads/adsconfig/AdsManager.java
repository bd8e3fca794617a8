package com.draronor.lovelyphotoframes.recorder.Ads.adsconfig;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * The ad state shared by the home screen and the ad networks' calls.
 */
public class AdsManager {

    /** The rec button's slot in its ad rotation: 0 interstitial, 1 in-house, 2 StartApp. */
    public static int recordsAdSlot = 0;
    /** The start button's slot in the same rotation. */
    public static int mainAdSlot = 0;
    /** Which in-house full screen ad comes next: 1 basic, 2 gradient, 3 round rect. */
    public static int adMode = 1;
    /** Index of the promo image shown. */
    public static int promoImageIndex = 0;
    /** Index of the next in-house banner. */
    public static int bannerIndex = 0;
    /** The newest version name, shown in the update prompt. */
    public static String updateVersionName = "";
    /** Set when the ads config names an update, which the update prompt waits for. */
    public static boolean updateAvailable = false;

    /**
     * Set by AppController.loadFacebookInterstitial; showFacebookInterstitial needs it set first.
     */
    public static InterstitialAd facebookInterstitial;
    public static com.google.android.gms.ads.InterstitialAd adMobInterstitial;

    /**
     * The listener goes on before show, so it hears every event of this showing.
     */
    public static void showFacebookInterstitial(InterstitialAdListener listener) {
        facebookInterstitial.setAdListener(listener);
        facebookInterstitial.show();
    }

    public static void showAdMobInterstitial(AdListener listener) {
        // When nothing is loaded, the listener hears a no-fill failure at once, so the caller goes
        // on as it does when the network has no ad.
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.setAdListener(listener);
            adMobInterstitial.show();
        } else {
            listener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL);
        }
    }

    /**
     * Makes a new StartAppAd on every call, bound to the given activity.
     */
    public static void showStartAppAd(Activity activity, StartAppAd.AdMode mode, AdDisplayListener listener) {
        StartAppAd startAppAd = new StartAppAd(activity);
        startAppAd.loadAd(mode);
        startAppAd.showAd(listener);
    }

    public static void showStartAppSplash(Activity activity, Bundle savedInstanceState) {
        StartAppAd.showSplash(activity, savedInstanceState);
    }

    /**
     * Returns the banner view at once while it loads; the caller adds it to a layout, and the
     * listener hears how the load ends.
     */
    public static View createFacebookBanner(Activity activity, com.facebook.ads.AdListener listener) {
        com.facebook.ads.AdView banner = new com.facebook.ads.AdView(activity);
        banner.setAdListener(listener);
        banner.loadAd();
        return banner;
    }

    /**
     * Same as the Facebook banner, with the AdMob view and listener.
     */
    public static View createAdMobBanner(Activity activity, AdListener listener) {
        AdView banner = new AdView(activity);
        banner.setAdListener(listener);
        banner.loadAd();
        return banner;
    }

    /**
     * No listener here; the StartApp banner is returned as it is.
     */
    public static View createStartAppBanner(Activity activity) {
        return new Banner(activity);
    }
}
