/*
 * Filled by a JSON parser, as the tests do with Gson, since the private fields have no setters; a
 * key missing from the JSON leaves its field null or false.
 */
package com.draronor.lovelyphotoframes.recorder.Ads.rest.model;

import java.util.List;

/**
 * The in-house ads config: banners, promo ads and whether a newer version of the app is out.
 */
public class AdResponse {

    private boolean update;
    private String versionName;
    /**
     * AdData.nextBanner picks from these by AdsManager.bannerIndex modulo the size, so at least
     * one banner must be here when it is called.
     */
    private List<AdBanner> banners;
    private List<PromoAd> promoAds;

    public boolean isUpdate() {
        return update;
    }

    public String getVersionName() {
        return versionName;
    }

    public List<AdBanner> getBanners() {
        return banners;
    }

    public List<PromoAd> getPromoAds() {
        return promoAds;
    }

    public static class AdBanner {
        private String appName;
        private String iconUrl;
        private String description;
        private String rating;
        private String installs;
        /**
         * Either a full URL or a bare package name; AdLauncher.openUrl opens the first as it is
         * and turns the second into a store link.
         */
        private String link;

        public String getAppName() {
            return appName;
        }

        /**
         * FullScreenAdBasic appends this to a fixed host prefix before loading it.
         */
        public String getIconUrl() {
            return iconUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getRating() {
            return rating;
        }

        public String getInstalls() {
            return installs;
        }

        public String getLink() {
            return link;
        }
    }

    public static class PromoAd {
        private String title;
        private String imageUrl;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLink() {
            return link;
        }
    }
}
