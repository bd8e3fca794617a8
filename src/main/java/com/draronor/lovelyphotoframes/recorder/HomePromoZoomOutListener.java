/*
 * Chains animations on the home ad layout: when the watched animation ends, the animation given at
 * construction starts on adViewLayout.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.view.animation.Animation;

class HomePromoZoomOutListener
  implements Animation.AnimationListener
{
  final Home_Activity activity;
  /**
   * The animation to run next, which is not necessarily the one being listened to.
   */
  final Animation animation;
  
  HomePromoZoomOutListener(Home_Activity activity, Animation animation)
  {
    this.activity = activity;
    this.animation = animation;
  }
  
  public void onAnimationEnd(Animation animation)
  {
    this.activity.adViewLayout.startAnimation(this.animation);
  }
  
  public void onAnimationRepeat(Animation animation) {}
  
  public void onAnimationStart(Animation animation) {}
}
