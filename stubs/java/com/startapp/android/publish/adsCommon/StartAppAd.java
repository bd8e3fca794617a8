// Stand-in for the StartApp SDK: a full-screen ad from a network that has no ad to give. A load
// gets nothing, so showing it tells the listener later, on the main looper, that no ad was
// displayed; the splash shows nothing.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {
    public enum AdMode {
        AUTOMATIC
    }

    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState) {
    }

    public void loadAd(AdMode mode) {
    }

    public void showAd(AdDisplayListener listener) {
        // Always reports no display; the SDK shows a loaded ad.
        new Handler(Looper.getMainLooper()).post(() -> listener.adNotDisplayed(this));
    }
}
