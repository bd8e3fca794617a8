// Stand-in for the StartApp SDK: hears whether an ad was shown and when it was hidden.
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

public interface AdDisplayListener {
    void adHidden(Ad ad);

    void adNotDisplayed(Ad ad);
}
