/*
 * Chains animations on the home screen's install button: when the watched animation ends, the
 * animation given at construction starts on the button.
 */
package com.draronor.lovelyphotoframes.recorder;

import android.view.animation.Animation;

class HomeInstallZoomInListener
  implements Animation.AnimationListener
{
  final Home_Activity activity;
  /**
   * The animation to run next, which is not necessarily the one being listened to.
   */
  final Animation animation;
  
  HomeInstallZoomInListener(Home_Activity activity, Animation animation)
  {
    this.activity = activity;
    this.animation = animation;
  }
  
  public void onAnimationEnd(Animation animation)
  {
    this.activity.installButton.startAnimation(this.animation);
  }
  
  public void onAnimationRepeat(Animation animation) {}
  
  public void onAnimationStart(Animation animation) {}
}
