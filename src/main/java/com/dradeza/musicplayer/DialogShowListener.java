/*
 * Runs setup when a dialog appears, choosing the work by the kind given at construction and
 * casting the untyped target to the type that branch expects. Kinds 0 to 4 hand a
 * BottomSheetDialog to MainActivity or HomePlaylistAdapter, while any other kind treats the target
 * as a DownloadHelper and wires its dialog buttons. A kind paired with the wrong target type fails
 * with ClassCastException when the dialog shows.
 */
package com.dradeza.musicplayer;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dradeza.musicplayer.ui.home.adapter.HomePlaylistAdapter;
import com.dradeza.musicplayer.utils.DownloadHelper;
import com.dradeza.musicplayer.utils.DownloadDialogClickListener;

public final class DialogShowListener
implements DialogInterface.OnShowListener
{
  public final int kind;
  /**
   * Holds a BottomSheetDialog for kinds 0 to 4 and a DownloadHelper for every other kind.
   */
  public final Object target;
  
  public DialogShowListener(int paramInt, Object paramObject)
  {
    this.kind = paramInt;
    this.target = paramObject;
  }
  
  @Override
  public final void onShow(DialogInterface paramDialogInterface)
  {
    switch (this.kind)
    {
    // Case 0 only breaks out of the switch, so it reaches the onMenuShow call after it, while
    // every other case returns.
    case 0: 
      break;
    default: 
      DownloadHelper downloadHelper = (DownloadHelper)this.target;
      // The buttons are fetched here because an AlertDialog's getButton returns null before the
      // dialog is shown, and setting listeners on them replaces the default handler that would
      // dismiss the dialog.
      View positiveButton = downloadHelper.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
      View neutralButton = downloadHelper.dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
      positiveButton.setOnClickListener(new OwnerClickListener(10, downloadHelper));
      neutralButton.setOnClickListener(new DownloadDialogClickListener(3, downloadHelper, neutralButton));
      return;
    case 4: 
      HomePlaylistAdapter.adjustSheetState((BottomSheetDialog)this.target, paramDialogInterface);
      return;
    case 3: 
      HomePlaylistAdapter.expandSheet((BottomSheetDialog)this.target, paramDialogInterface);
      return;
    case 2: 
      MainActivity.onDialogShow((BottomSheetDialog)this.target, paramDialogInterface);
      return;
    case 1: 
      MainActivity.onSheetShow((BottomSheetDialog)this.target, paramDialogInterface);
      return;
    }
    MainActivity.onMenuShow((BottomSheetDialog)this.target, paramDialogInterface);
  }
}
