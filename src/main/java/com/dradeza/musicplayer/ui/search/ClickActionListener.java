/*
 * Dispatches a click to one of three behaviours picked by mode. Mode 0 forwards to
 * SearchFragment's options-chip handler. Mode 1 opens a detail dialog for a
 * SingerDetailResponseHandler. Any other mode dismisses a dialog, copies text to the clipboard and
 * shows a toast. onClick casts the three Object fields according to mode, so the constructor
 * arguments must match the mode or a ClassCastException follows.
 */
package com.dradeza.musicplayer.ui.search;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dradeza.musicplayer.AlertDialogShowListener;
import com.dradeza.musicplayer.ui.singer.SingerDetailResponseHandler;
import com.dradeza.musicplayer.utils.AppUtils;

public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object dialog;
    public final Object text;

    /**
     * In mode 1 the dialog argument holds the title string and text holds HTML, not a dialog and a
     * chip.
     */
    public ClickActionListener(Object object, Object object2, Object object3, int n) {
        this.mode = n;
        this.target = object;
        this.dialog = object2;
        this.text = object3;
    }

     /**
      * Sets mode 2, which drops past the switch into the copy branch.
      */
     public ClickActionListener(AlertDialog alertDialog, FragmentActivity fragmentActivity, String string) {
        this.mode = 2;
        this.dialog = alertDialog;
        this.target = fragmentActivity;
        this.text = string;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:{
                SearchFragment.onOptionsChipClick((SearchFragment)this.target, (AlertDialog)this.dialog, (Chip)this.text, view);
                return;
            }
            case 1:{
                FragmentActivity fragmentActivity = ((SingerDetailResponseHandler)this.target).fragment.context;
                // The HTML is rendered and then flattened with String.valueOf, so markup is gone
                // before the text is shown or handed to the show listener.
                String message = String.valueOf(HtmlCompat.fromHtml((String)this.text, HtmlCompat.FROM_HTML_MODE_COMPACT));
                // Both buttons get null listeners, so either one only closes the dialog.
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(fragmentActivity).setPositiveButton(AppUtils.decodeText(""), null).setNegativeButton(AppUtils.decodeText(""), null);
                AlertDialog alertDialog = materialAlertDialogBuilder.create();
                alertDialog.setTitle((String)this.dialog);
                alertDialog.setMessage(message);
                alertDialog.setOnShowListener(new AlertDialogShowListener(alertDialog, fragmentActivity, message));
                alertDialog.show();
                WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                DisplayMetrics display = fragmentActivity.getResources().getDisplayMetrics();
                // The division runs first: widthPixels 1080 gives 108 * 9 = 972, which is 90
                // percent of the screen, and 1085 also gives 972 because the remainder is dropped.
                layoutParams.width = display.widthPixels / 10 * 9;
                alertDialog.getWindow().setAttributes(layoutParams);
                return;
            }
        }
        ((AlertDialog)this.dialog).dismiss();
        ClipboardManager clipboardManager = (ClipboardManager)((FragmentActivity)this.target).getSystemService(AppUtils.decodeText(""));
        ClipData clipData = ClipData.newPlainText(AppUtils.decodeText(""), (String)this.text);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText((FragmentActivity)this.target, AppUtils.decodeText(""), Toast.LENGTH_SHORT).show();
        return;
    }
}
