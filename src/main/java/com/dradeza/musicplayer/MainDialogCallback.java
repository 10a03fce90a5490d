/*
 * Bridges a ListLoader result back to MainActivity, pairing the loaded list and flag with the
 * activity and dialog captured at construction so the handler knows which dialog to update.
 */
package com.dradeza.musicplayer;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

public final class MainDialogCallback
implements ListLoader.Callback
{
  public final MainActivity activity;
  public final AlertDialog dialog;
  
  public MainDialogCallback(MainActivity paramMainActivity, AlertDialog paramAlertDialog)
  {
    this.activity = paramMainActivity;
    this.dialog = paramAlertDialog;
  }
  
  @Override
  public final void onResult(ArrayList paramArrayList, boolean paramBoolean)
  {
    MainActivity.handleListResult(this.activity, this.dialog, paramArrayList, paramBoolean);
  }
}
