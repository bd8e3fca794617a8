/*
 * Handles the reply to a network call for the home screen's ad configuration. A readable body is
 * parsed with Gson into the shared AdData.adResponse. On success the activity applies the ads and
 * the raw body is written to the cache file. A missing body, a null parse result or any failure
 * goes to activity.loadAdsConfig(), and in the first two cases the ad layout is hidden first.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.view.View;

import com.draronor.lovelyphotoframes.recorder.Ads.rest.model.AdResponse;
import com.draronor.lovelyphotoframes.vq1.utils.ads.AdData;
import com.draronor.lovelyphotoframes.vq1.utils.ads.CacheFileUtil;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HomeConfigCallback
  implements Callback<ResponseBody>
{
  final Home_Activity activity;
  
  HomeConfigCallback(Home_Activity activity)
  {
    this.activity = activity;
  }
  
  public void onFailure(Call<ResponseBody> call, Throwable t)
  {
    try
    {
      t.printStackTrace();
    }
    catch (Exception ignored) {}
    // A transport failure gets the same fallback as a reply that cannot be used.
    this.activity.loadAdsConfig();
  }
  
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
  {
    try
    {
      if (response.body() != null)
      {
        String body = response.body().string();
        // string() consumes the body, so the text is kept in a local and the same text is both
        // parsed and cached.
        AdData.adResponse = new Gson().fromJson(body, AdResponse.class);
        if (AdData.adResponse != null)
        {
          this.activity.applyCachedAds();
          // The cache is written only after the parse gave a non-null result and the ads were
          // applied; if writing throws, the catch below still calls loadAdsConfig.
          CacheFileUtil.writeCache(CacheFileUtil.getCacheFile(this.activity), body);
        }
        else
        {
          this.activity.adViewLayout.setVisibility(View.GONE);
          this.activity.loadAdsConfig();
        }
      }
      else
      {
        // A status other than success has no body; it is handled as a body that cannot be parsed.
        this.activity.adViewLayout.setVisibility(View.GONE);
        this.activity.loadAdsConfig();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.activity.loadAdsConfig();
    }
  }
}
