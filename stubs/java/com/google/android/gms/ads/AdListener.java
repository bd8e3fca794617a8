// Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt here): hears how an ad went.
package com.google.android.gms.ads;

public abstract class AdListener {
    public static final int ERROR_CODE_NO_FILL = 3;

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
