// Stand-in for the Facebook Audience Network SDK: the error a load reports when there is no ad.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
