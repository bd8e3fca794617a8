package com.draronor.lovelyphotoframes.recorder.Ads.rest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit puts the package name in as one encoded path segment after ads/.
 */
public interface ApiInterface {

    /** The raw ads JSON for an app, which HomeConfigCallback parses and caches. */
    @GET("ads/{packageName}")
    Call<ResponseBody> getHomeAdsData(@Path("packageName") String packageName);
}
