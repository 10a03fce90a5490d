/*
 * Forwards dialog key events to one of three MainActivity handlers chosen by the kind fixed at
 * construction, returning whatever that handler reports as consumed.
 */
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
  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    int i = this.kind;
    if (i != 0)
    {
      // Kind 0 goes to the menu handler, 1 to the sheet handler, and every other value to the
      // general dialog handler.
      if (i != 1) {
        return MainActivity.onDialogKey(dialog, keyCode, event);
      }
      return MainActivity.onSheetKey(dialog, keyCode, event);
    }
    return MainActivity.onMenuKey(dialog, keyCode, event);
  }
}
