// Stand-in for the Google Mobile Ads SDK: a banner from a network that has no ad to give. It is an
// empty view; a load reports ERROR_CODE_NO_FILL to its listener later, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdListener heard = listener;
        new Handler(Looper.getMainLooper()).post(() -> heard.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL));
    }
}
