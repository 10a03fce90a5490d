/*
 * Launch screen that styles the system bars and bottom panel, then requests a remote configuration
 * from the first of three candidate addresses. makeHttpRequest builds the request and hands the
 * response to a StartCallback. If building it throws, the tries counter advances and a
 * single-choice dialog offers the next address, and a third failure sends the user straight to
 * MainActivity. The dialog's buttons are wired only after it shows, and the public static wrappers
 * give outside listener classes access to the private handlers and the duration and tries fields.
 */
package com.dradeza.musicplayer;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.dradeza.musicplayer.base.BaseActivity;
import com.dradeza.musicplayer.databinding.ActivityStartBinding;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import com.dradeza.musicplayer.utils.AppUtils;

public class StartActivity
  extends BaseActivity<ActivityStartBinding>
{
  /**
   * Static, so it is shared across instances and outlives this activity, and this class only
   * creates it.
   */
  public static HashMap<String, Object> peizhi = new HashMap();
  /**
   * Read and written only through getDuration and setDuration, and not used directly in this
   * class.
   */
  private int duration = 5;
  /**
   * Failure count at which retrying stops and the app opens MainActivity.
   */
  private final int max_tries = 3;
  /**
   * Three addresses, indexed by tries.
   */
  private String[] urls = new String[] { stringDecrypt("", 83), stringDecrypt("", 83), stringDecrypt("", 83) };
  /**
   * Holds four titles, but switchUrl copies only the first three so the chooser lines up with
   * urls.
   */
  private String[] titles = new String[] { stringDecrypt("", 83), stringDecrypt("", 83), stringDecrypt("", 83), stringDecrypt("", 83) };
  /**
   * Serves both as the index of the address in use and as the failure count, and the chooser
   * overwrites it with the picked position.
   */
  private int tries = 0;
  
  private WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding)
  {
    // Zeroes the left, top and right padding and sets the bottom padding to the system-window
    // bottom inset, ignoring initialPadding and returning the insets unconsumed.
    view.setPadding((int)ViewUtils.dpToPx(this.context, 0), (int)ViewUtils.dpToPx(this.context, 0), (int)ViewUtils.dpToPx(this.context, 0), insets.getSystemWindowInsetBottom());
    return insets;
  }
  
  private void onSwitchUrlChosen(AlertDialog dialog, DialogInterface dialogInterface, String[] urlChoices, View view)
  {
    dialog.dismiss();
    // The selection is read from the list because the dialog was built with a null item listener.
    // A result of -1 means nothing is checked, and then the dialog just closes without a new
    // request.
    int j = ((AlertDialog)dialogInterface).getListView().getCheckedItemPosition();
    if (j != -1)
    {
      // Later failures count on from the picked index, so picking index 2 and failing again makes
      // tries 3, which ends the retries.
      this.tries = j;
      makeHttpRequest(urlChoices[j]);
    }
  }
  
  private void exitApp(View view)
  {
    // finishAffinity closes this activity and every activity below it in the same task.
    finishAffinity();
  }
  
  private void openDownloadPage(View view)
  {
    try
    {
      Intent intent = new Intent();
      intent.setAction(stringDecrypt("", 83));
      intent.setData(Uri.parse(stringDecrypt("", 83)));
      // A missing handler for the intent throws, which is caught here so the click does nothing
      // instead of crashing.
      startActivity(intent);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  private void bindSwitchUrlButtons(AlertDialog dialog, String[] urlChoices, DialogInterface dialogInterface)
  {
    View positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    View negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    View neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
    // The positive button applies the chosen address, while the negative and neutral buttons go
    // through ActivityClickListener kinds 0 and 1.
    positiveButton.setOnClickListener(new ToolbarClickListener(this, dialog, dialogInterface, urlChoices, 0));
    negativeButton.setOnClickListener(new ActivityClickListener(this, 0));
    neutralButton.setOnClickListener(new ActivityClickListener(this, 1));
  }
  
  // Decodes an obfuscated hex-encoded string.
  public static String stringDecrypt(String paramString, int paramInt)
  {
    try
    {
      // Each output byte is built from two input characters used as its high and low nibbles, so
      // the result is half the input length.
      int j = paramString.length() / 2;
      char[] arrayOfChar = paramString.toCharArray();
      byte[] arrayOfByte = new byte[j];
      int i = 0;
      while (i < j)
      {
        arrayOfByte[i] = ((byte)("".indexOf(arrayOfChar[(i * 2)]) << 4 | "".indexOf(arrayOfChar[(i * 2 + 1)])));
        i += 1;
      }
      // The key byte depends on paramInt, and each later byte is XORed with the previous decoded
      // byte and the key, so decoding must run left to right.
      byte b2 = (byte)(paramInt ^ 0x5B);
      arrayOfByte[0] = ((byte)(arrayOfByte[0] ^ 0xE));
      paramInt = 1;
      byte b1 = arrayOfByte[0];
      while (paramInt < j)
      {
        b1 = (byte)(b1 ^ arrayOfByte[paramInt] ^ b2);
        arrayOfByte[paramInt] = b1;
        paramInt += 1;
      }
      return new String(arrayOfByte, "");
    }
    catch (Exception localException)
    {
      // Any exception is printed and turns into an empty result rather than propagating.
      localException.printStackTrace();
    }
    return "";
  }
  
  private void switchUrl(int checkedItem)
  {
    // checkedItem preselects the entry matching the current tries, so after the first failure
    // entry 1 is shown as chosen.
    String[] titleChoices = new String[3];
    String[] urlChoices = new String[3];
    int i = 0;
    while (i < 3)
    {
      titleChoices[i] = this.titles[i];
      urlChoices[i] = this.urls[i];
      i += 1;
    }
    // The buttons get null listeners here and are replaced once the dialog shows, and the dialog
    // is not cancelable, so back or an outside tap cannot dismiss it.
    AlertDialog dialog = new MaterialAlertDialogBuilder(this.context).setTitle(stringDecrypt("", 83)).setCancelable(false).setPositiveButton(stringDecrypt("", 83), null).setNegativeButton(stringDecrypt("", 83), null).setNeutralButton(stringDecrypt("", 83), null).setSingleChoiceItems(titleChoices, checkedItem, null).create();
    dialog.setOnShowListener(new AlertDialogShowListener(this, dialog, urlChoices, 0));
    dialog.show();
  }
  
  /**
   * The static wrappers from here on let code outside this class call its private methods and
   * reach its fields on a given instance.
   */
  public static void bindSwitchUrlButtons(StartActivity paramStartActivity, AlertDialog paramAlertDialog, String[] paramArrayOfString, DialogInterface paramDialogInterface)
  {
    paramStartActivity.bindSwitchUrlButtons(paramAlertDialog, paramArrayOfString, paramDialogInterface);
  }
  
  public static void callExitApp(StartActivity paramStartActivity, View paramView)
  {
    paramStartActivity.exitApp(paramView);
  }
  
  public static WindowInsetsCompat callApplyWindowInsets(StartActivity paramStartActivity, View paramView, WindowInsetsCompat paramWindowInsetsCompat, ViewUtils.RelativePadding paramInitialPadding)
  {
    return paramStartActivity.applyWindowInsets(paramView, paramWindowInsetsCompat, paramInitialPadding);
  }
  
  public static void callOpenDownloadPage(StartActivity paramStartActivity, View paramView)
  {
    paramStartActivity.openDownloadPage(paramView);
  }
  
  public static void callOnSwitchUrlChosen(StartActivity paramStartActivity, AlertDialog paramAlertDialog, DialogInterface paramDialogInterface, String[] paramArrayOfString, View paramView)
  {
    paramStartActivity.onSwitchUrlChosen(paramAlertDialog, paramDialogInterface, paramArrayOfString, paramView);
  }
  
  public static int getDuration(StartActivity paramStartActivity)
  {
    return paramStartActivity.duration;
  }
  
  public static int getTries(StartActivity paramStartActivity)
  {
    return paramStartActivity.tries;
  }
  
  public static void setDuration(StartActivity paramStartActivity, int paramInt)
  {
    paramStartActivity.duration = paramInt;
  }
  
  public static void setTries(StartActivity paramStartActivity, int paramInt)
  {
    paramStartActivity.tries = paramInt;
  }
  
  public static void invokeSwitchUrl(StartActivity paramStartActivity, int paramInt)
  {
    paramStartActivity.switchUrl(paramInt);
  }
  
  @Override
  @SuppressLint({"ResourceAsColor", "RestrictedApi"})
  public void initActivity(Bundle paramBundle)
  {
    com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
    // A uiMode of 33 is night mode combined with the normal device type, which gets light bar
    // icons, and every other mode gets dark icons.
    immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
    immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
    immersionBar.init();
    AppUtils.setRoundBackground(this.context, ((ActivityStartBinding)this.binding).bottomLayout, theme.ThemeColorHelper.resolveColor(this.context, android.R.attr.colorBackground, 2131034167), 0, 30, 30, 0, 0);
    ViewUtils.doOnApplyWindowInsets(this.binding.getRoot(), new CapturedListener(8, this));
    // Starts with the first address while tries is still 0.
    makeHttpRequest(this.urls[0]);
  }
  
  public void makeHttpRequest(String url)
  {
    try
    {
      // The request is only built and queued here, and its response arrives asynchronously in
      // StartCallback.
      client.HttpClient request = new client.HttpClient(18, false);
      request.url = com.dradeza.musicplayer.utils.ApiConfig.encode(url, stringDecrypt("", 83), stringDecrypt("", 83));
      request.addHeader(stringDecrypt("", 83), WebSettings.getDefaultUserAgent(this.context));
      request.build().enqueue(new StartCallback(this));
      return;
    }
    catch (IllegalArgumentException|UnsupportedEncodingException localException)
    {
      localException.printStackTrace();
      // Each build failure increments tries. From 0, the first failure makes 1 and opens the
      // chooser, the second makes 2, and the third reaches 3 and stops retrying.
      int i = this.tries + 1;
      this.tries = i;
      if (i < max_tries)
      {
        AppUtils.hideLoading();
        switchUrl(this.tries);
        return;
      }
      // The loading indicator is hidden on both paths before the next dialog or screen appears.
      AppUtils.hideLoading();
      try
      {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra(stringDecrypt("", 83), stringDecrypt("", 83));
        startActivity(intent);
        // finish removes this screen so back navigation from MainActivity does not return to it.
        finish();
      }
      catch (Exception localException1)
      {
        localException1.printStackTrace();
      }
    }
  }
}
