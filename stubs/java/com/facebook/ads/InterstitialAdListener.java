// Stand-in for the Facebook Audience Network SDK: hears an interstitial's load and its closing.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDismissed(Ad ad);
}
