package com.draronor.lovelyphotoframes.vq1.utils.ads;

import com.draronor.lovelyphotoframes.recorder.Ads.adsconfig.AdsManager;
import com.draronor.lovelyphotoframes.recorder.Ads.rest.model.AdResponse;

import java.util.List;

/** The ads config in use, from the server or from its cache. */
public class AdData {

    public static AdResponse adResponse;
    /** The in-house banners; kept from an earlier response when a new one has none. */
    public static List<AdResponse.AdBanner> banners;

    /** The banner after the one on the home screen, which the full screen ads and the exit dialog show. */
    public static AdResponse.AdBanner nextBanner() {
        // Wraps round the list. With 3 banners and bannerIndex 4, index 1 is shown. A null list
        // throws, and an empty one throws ArithmeticException.
        return banners.get(AdsManager.bannerIndex % banners.size());
    }
}
