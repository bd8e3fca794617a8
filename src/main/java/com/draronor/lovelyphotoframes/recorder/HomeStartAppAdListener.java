/*
 * After a StartApp ad on the home screen is hidden or could not be displayed, opens MainActivity,
 * so the user continues either way; click and display callbacks do nothing.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class HomeStartAppAdListener
  implements AdDisplayListener
{
  final Home_Activity activity;
  
  HomeStartAppAdListener(Home_Activity activity)
  {
    this.activity = activity;
  }
  
  public void adHidden(Ad ad)
  {
    this.activity.startActivity(new Intent(this.activity.getApplicationContext(), MainActivity.class));
  }
  
  public void adClicked(Ad ad) {}
  
  public void adDisplayed(Ad ad) {}
  
  public void adNotDisplayed(Ad ad)
  {
    // A failed display triggers the same navigation as a closed ad.
    this.activity.startActivity(new Intent(this.activity.getApplicationContext(), MainActivity.class));
  }
}
