/*
 * Keeps the Application object in a static field when the process starts. getContext and both
 * loaders read that field, which is null until onCreate has run. Each loader call replaces the
 * interstitial AdsManager holds with a new one and starts loading it.
 */
package com.draronor.lovelyphotoframes.recorder.Ads.adsconfig;

import android.app.Application;
import android.content.Context;

import com.facebook.ads.InterstitialAd;

/**
 * Holds the application context for the static helpers (NetworkUtil, ApiClient) and loads the
 * interstitials that AdsManager shows.
 */
public class AppController extends Application {

    private static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    public static void loadAdMobInterstitial() {
        AdsManager.adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(instance);
        AdsManager.adMobInterstitial.loadAd();
    }

    public static void loadFacebookInterstitial() {
        AdsManager.facebookInterstitial = new InterstitialAd(instance);
        AdsManager.facebookInterstitial.loadAd();
    }
}
