package com.draronor.lovelyphotoframes.recorder.Ads.rest;

import android.os.Handler;
import android.os.Looper;

import com.draronor.lovelyphotoframes.recorder.Ads.adsconfig.AppController;
import com.draronor.lovelyphotoframes.recorder.R;

import retrofit2.Retrofit;

public class ApiClient {

    /** A client for the in-house ads server named by the ads_base_url string; answers arrive on the main thread. */
    public static Retrofit getClient() {
        // Retrofit posts every callback through this handler, so enqueue callbacks may touch
        // views. A new client is built on each call, and Retrofit needs the base URL to end with a
        // slash.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(AppController.getContext().getString(R.string.ads_base_url))
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
