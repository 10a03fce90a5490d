/*
 * Routes a click in a bottom-sheet dialog to one of two MainActivity handlers, passing along the
 * activity and dialog captured at construction so one listener class serves both cases.
 */
package com.dradeza.musicplayer;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener
implements View.OnClickListener
{
  public final int kind;
  public final MainActivity activity;
  public final BottomSheetDialog dialog;
  
  public BottomSheetClickListener(int paramInt, BottomSheetDialog paramBottomSheetDialog, MainActivity paramMainActivity)
  {
    this.kind = paramInt;
    this.activity = paramMainActivity;
    this.dialog = paramBottomSheetDialog;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    int i = this.kind;
    // Kind 0 selects the action handler, and any other value, not only 1, falls through to the
    // secondary handler.
    if (i != 0)
    {
      MainActivity.onSheetSecondaryClick(this.activity, this.dialog, paramView);
      return;
    }
    MainActivity.onSheetActionClick(this.activity, this.dialog, paramView);
  }
}
