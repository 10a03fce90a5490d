/*
 * Feeds each frame of a ValueAnimator to MainActivity, where kind 0 drives the panel update and
 * any other kind drives the cover update, both with the captured activity.
 */
package com.dradeza.musicplayer;

import android.animation.ValueAnimator;

public final class MainAnimatorListener
implements ValueAnimator.AnimatorUpdateListener
{
  public final int kind;
  public final MainActivity activity;
  
  public MainAnimatorListener(MainActivity paramMainActivity, int paramInt)
  {
    this.kind = paramInt;
    this.activity = paramMainActivity;
  }
  
  @Override
  public final void onAnimationUpdate(ValueAnimator paramValueAnimator)
  {
    if (this.kind != 0)
    {
      MainActivity.onCoverAnimationUpdate(this.activity, paramValueAnimator);
      return;
    }
    MainActivity.onPanelAnimationUpdate(this.activity, paramValueAnimator);
  }
}
