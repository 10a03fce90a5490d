/*
 * Click listener whose mode integer picks both the action and how its four untyped fields are
 * cast. Mode 0 forwards the click to StartActivity's switch-URL handling. Mode 1 opens a
 * single-choice dialog listing the saved playlists, whose positive button is handled by
 * MultiSelectDialogListener. Any other mode toggles select-all on a BangSelectListAdapter and
 * refreshes two button labels. Texts come from SelectDialogHelper.decodeString.
 */
package com.dradeza.musicplayer;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dradeza.musicplayer.adapter.BangSelectListAdapter;
import com.dradeza.musicplayer.ui.bang.BangItemMapper;
import com.dradeza.musicplayer.ui.bang.StringArrayFactory;
import com.dradeza.musicplayer.utils.MultiSelectDialogListener;
import com.dradeza.musicplayer.utils.SelectDialogHelper;
import com.dradeza.musicplayer.utils.favorites.PlaylistManager;

import java.util.ArrayList;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object dialog;
    public final Object adapter;
    public final Object items;

    /**
     * Field roles change with mode. In mode 1, dialog is an AlertDialog and adapter a
     * BangSelectListAdapter. In the default mode, dialog holds the adapter while adapter and items
     * hold Buttons. Wrong types fail with ClassCastException at click time.
     */
    public ToolbarClickListener(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.mode = i;
        this.target = obj;
        this.dialog = obj2;
        this.adapter = obj3;
        this.items = obj4;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                StartActivity.callOnSwitchUrlChosen(
                        (StartActivity) this.target,
                        (AlertDialog) this.dialog,
                        (DialogInterface) this.adapter,
                        (String[]) this.items,
                        view);
                return;
            case 1:
                SelectDialogHelper selectDialogHelper = (SelectDialogHelper) this.target;
                Context context = selectDialogHelper.activity;
                ArrayList playlists =
                        PlaylistManager.getInstance(context).getPlaylists();
                // With no playlists only a toast is shown and no dialog opens.
                if (playlists.isEmpty()) {
                    Toast.makeText(context, SelectDialogHelper.decodeString("d9510e44761b7b7b056848174a5d377f7e0e"), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    String[] strArr =
                            (String[]) playlists.stream().map(new BangItemMapper(0)).toArray(new StringArrayFactory(5));
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context);
                    String decodeString = SelectDialogHelper.decodeString("d7471a48793c");
                    BangSelectListAdapter bangSelectListAdapter = (BangSelectListAdapter) this.adapter;
                    ArrayList selectedPosition = (ArrayList) this.items;
                    AlertDialog alertDialog = (AlertDialog) this.dialog;
                    // Row 0 starts checked and the row listener is null, so tapping only moves the
                    // check. The positive listener gets the playlists list, and the negative
                    // button has no listener of its own.
                    AlertDialog create = materialAlertDialogBuilder
                            .setPositiveButton(
                                    decodeString,
                                    new MultiSelectDialogListener(
                                            selectDialogHelper, alertDialog, bangSelectListAdapter,
                                            selectedPosition, playlists))
                            .setNegativeButton(SelectDialogHelper.decodeString("d47c0f664628"), (DialogInterface.OnClickListener) null)
                            .setSingleChoiceItems(strArr, 0, (DialogInterface.OnClickListener) null)
                            .setTitle(SelectDialogHelper.decodeString("d7643448690e"))
                            .create();
                    WindowManager.LayoutParams attributes = create.getWindow().getAttributes();
                    // Width is 90% of the display width, so a 1080 px screen gives 972 px; the int
                    // cast drops any fraction.
                    attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9f);
                    create.getWindow().setAttributes(attributes);
                    create.show();
                }
                return;
            default:
                SelectDialogHelper selectDialogHelper2 = (SelectDialogHelper) this.target;
                selectDialogHelper2.getClass();
                String decodeString2 = SelectDialogHelper.decodeString("d4763b577f1f");
                // equals is true when the toggle button shows the decoded label. It goes to
                // selectAllItems and picks the next label, so repeated clicks alternate between
                // the two texts.
                boolean equals = decodeString2.equals(((Button) this.adapter).getText());
                BangSelectListAdapter bangSelectListAdapter2 = (BangSelectListAdapter) this.dialog;
                // Runs before the count label below is rebuilt, so getSelectedItems reflects this
                // toggle.
                bangSelectListAdapter2.selectAllItems(equals);
                ((Button) this.adapter).setText(SelectDialogHelper.decodeString(equals ? "d47c0f6646287b763b577f1f" : "d4763b577f1f"));
                ((Button) this.items).setText(String.format(SelectDialogHelper.decodeString("d7643448690eb11b575b"), Integer.valueOf(bangSelectListAdapter2.getSelectedItems().size())));
                return;
        }
    }
}
