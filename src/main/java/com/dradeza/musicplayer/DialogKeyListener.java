package com.dradeza.musicplayer;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener
implements DialogInterface.OnKeyListener
{
  public final int kind;
  
  public DialogKeyListener(int paramInt)
  {
    this.kind = paramInt;
  }
  
  @Override
  public final boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    int i = this.kind;
    if (i != 0)
    {
      if (i != 1) {
        return MainActivity.onDialogKey(paramDialogInterface, paramInt, paramKeyEvent);
      }
      return MainActivity.onSheetKey(paramDialogInterface, paramInt, paramKeyEvent);
    }
    return MainActivity.onMenuKey(paramDialogInterface, paramInt, paramKeyEvent);
  }
}
