/*
 * After a StartApp ad on the home screen is hidden or could not be displayed, opens RecordsWindow,
 * so the user continues either way; click and display callbacks do nothing.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.content.Intent;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class HomeStartAppToRecordsListener
  implements AdDisplayListener
{
  final Home_Activity activity;
  
  HomeStartAppToRecordsListener(Home_Activity activity)
  {
    this.activity = activity;
  }
  
  public void adHidden(Ad ad)
  {
    this.activity.startActivity(new Intent(this.activity.getApplicationContext(), RecordsWindow.class));
  }
  
  public void adClicked(Ad ad) {}
  
  public void adDisplayed(Ad ad) {}
  
  public void adNotDisplayed(Ad ad)
  {
    // A failed display triggers the same navigation as a closed ad.
    this.activity.startActivity(new Intent(this.activity.getApplicationContext(), RecordsWindow.class));
  }
}
