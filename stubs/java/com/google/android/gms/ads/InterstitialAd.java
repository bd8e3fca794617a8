// Stand-in for the Google Mobile Ads SDK: an interstitial from a network that has no ad to give.
// A load reports ERROR_CODE_NO_FILL to its listener later, on the main looper; it is never loaded,
// and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdListener heard = listener;
        if (heard != null) {
            new Handler(Looper.getMainLooper()).post(() -> heard.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL));
        }
    }

    /**
     * Always false; the SDK returns true once an ad loads.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
