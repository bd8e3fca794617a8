// Stand-in for the Facebook Audience Network SDK: a banner from a network that has no ad to give.
// It is an empty view; a load reports NO_FILL to its listener later, on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdListener heard = listener;
        new Handler(Looper.getMainLooper()).post(() -> heard.onError(this, AdError.NO_FILL));
    }
}
