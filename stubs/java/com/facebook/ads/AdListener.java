// Stand-in for the Facebook Audience Network SDK: hears how a load went.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);
}
