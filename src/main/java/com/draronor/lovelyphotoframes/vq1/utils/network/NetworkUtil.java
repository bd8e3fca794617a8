/*
 * Reads connectivity through AppController's static context, which is null until that
 * Application's onCreate runs; the tests go offline by setting the active network info to null.
 */
package com.draronor.lovelyphotoframes.vq1.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.draronor.lovelyphotoframes.recorder.Ads.adsconfig.AppController;

public class NetworkUtil {

    /** Whether the device's active network is connected. */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppController.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
