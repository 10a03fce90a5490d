/*
 * Dispatches view clicks to one of four MainActivity handlers chosen by the kind given at
 * construction, passing the captured activity and the clicked view.
 */
package com.dradeza.musicplayer;

import android.view.View;

public final class MainClickListener
implements View.OnClickListener
{
  public final int kind;
  public final MainActivity activity;
  
  public MainClickListener(MainActivity paramMainActivity, int paramInt)
  {
    this.kind = paramInt;
    this.activity = paramMainActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    switch (this.kind)
    {
    case 0: 
      MainActivity.onControlClick(this.activity, paramView);
      return;
    case 1: 
      MainActivity.onPauseResumeClick(this.activity, paramView);
      return;
    case 2: 
      MainActivity.onSongInfoClick(this.activity, paramView);
      return;
    // Kind 3 and any unlisted value reach the menu handler.
    default: 
      MainActivity.onMenuClick(this.activity, paramView);
      return;
    }
  }
}
