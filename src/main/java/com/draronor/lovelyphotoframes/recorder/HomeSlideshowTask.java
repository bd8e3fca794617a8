/*
 * Rotates the home screen's promo banner. Each run advances the activity's promoIndex, loads that
 * promo's image with Glide, sets its title, and reposts itself on promoButtonImage after 4000 ms.
 * The loop lasts only while activity.bannerRotating is true; a run that finds it false neither
 * updates nor reposts, which ends the chain.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.view.View;

import com.bumptech.glide.Glide;
import com.draronor.lovelyphotoframes.vq1.utils.ads.AdData;

class HomeSlideshowTask
  implements Runnable
{
  final Home_Activity activity;
  
  HomeSlideshowTask(Home_Activity activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    if (this.activity.bannerRotating)
    {
      // The index is advanced before use and wraps to 0 on reaching the list size; with three
      // promos, an index of 2 becomes 3 and is reset to 0.
      this.activity.promoIndex = this.activity.promoIndex + 1;
      // AdData.adResponse is read without a null check, so it must be set before the first run.
      if ((AdData.adResponse.getPromoAds() == null) || (AdData.adResponse.getPromoAds().size() == 0))
      {
        this.activity.promoIndex = 0;
      }
      else if (this.activity.promoIndex == AdData.adResponse.getPromoAds().size()) {
        this.activity.promoIndex = 0;
      }
      if ((AdData.adResponse.getPromoAds() == null) || (AdData.adResponse.getPromoAds().size() == 0)) {
        // With no promos the ads layout is hidden, but the task still reposts, so promos that
        // arrive later are shown.
        this.activity.adsLayout.setVisibility(View.INVISIBLE);
      } else {
        try
        {
          this.activity.promoLayout.setVisibility(View.VISIBLE);
          this.activity.promoImage.setVisibility(View.VISIBLE);
          this.activity.adsLayout.setVisibility(View.VISIBLE);
          // The image address is a fixed base followed by the promo's image path.
          String url = "http://promo.example/" + AdData.adResponse.getPromoAds().get(this.activity.promoIndex).getImageUrl();
          Glide.with(this.activity.getApplicationContext()).load(url).into(this.activity.promoButtonImage);
          String text = AdData.adResponse.getPromoAds().get(this.activity.promoIndex).getTitle();
          this.activity.promoButtonText.setText(text);
        }
        catch (OutOfMemoryError e)
        {
          e.printStackTrace();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      this.activity.promoButtonImage.postDelayed(this, 4000L);
    }
  }
}
