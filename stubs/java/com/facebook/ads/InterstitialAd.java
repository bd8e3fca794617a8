// Stand-in for the Facebook Audience Network SDK: an interstitial from a network that has no ad to
// give. A load reports NO_FILL to its listener later, on the main looper; it is never loaded, and
// show does nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdListener heard = listener;
        if (heard != null) {
            new Handler(Looper.getMainLooper()).post(() -> heard.onError(this, AdError.NO_FILL));
        }
    }

    /**
     * Always false; the SDK returns true once an ad loads.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
