/*
 * Builds and shows a multi-select dialog over a list of items, with a BangSelectListAdapter inside
 * an inflated DialogSelectBinding layout. The positive and neutral buttons get their real click
 * handlers from SelectDialogShowListener once the dialog is shown, and item clicks go to a
 * SelectItemListener; both hold the same adapter and dialog. The import classes also use
 * decodeString for their log and toast text.
 */
package com.dradeza.musicplayer.utils;

import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dradeza.musicplayer.adapter.BangSelectListAdapter;
import com.dradeza.musicplayer.databinding.DialogSelectBinding;

import java.util.ArrayList;

public final class SelectDialogHelper {
    public static final String[] encodedLabels;
    public static final String[] encodedTags;
    public final FragmentActivity activity;

    static {
        // Each array holds four strings, decoded once when the class loads.
        encodedLabels = new String[]{decodeString("0b"), decodeString("0e"), decodeString("1e"), decodeString("4d")};
        encodedTags = new String[]{decodeString("de4531"), decodeString("de4535"), "", ""};
    }

    public SelectDialogHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    // Декодирует hex-строку, зашифрованную цепочкой XOR
    public static String decodeString(String encoded) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; ++i) {
                bytes[i] = (byte)(("0123456789abcdef".indexOf(chars[i * 2]) << 4) | "0123456789abcdef".indexOf(chars[i * 2 + 1]));
            }
            // Its constants differ from those of SearchHistory.decodeString, so the two decoders
            // are not interchangeable.
            byte v1 = (byte)(0x16);
            byte v3 = (byte)(bytes[0] ^ 0x31);
            bytes[0] = v3;
            for (int i = 1; i < length; ++i) {
                byte v5 = (byte)((v3 ^ bytes[i]) ^ v1);
                bytes[i] = v5;
                v3 = v5;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final void showSelectDialog(ArrayList items) {
        FragmentActivity activity = this.activity;
        DialogSelectBinding binding = DialogSelectBinding.inflate(LayoutInflater.from(activity));
        BangSelectListAdapter adapter = new BangSelectListAdapter(items);
        adapter.startMultiSelectMode();
        binding.rv.setAdapter(adapter);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        // Passing null still creates the buttons; because listeners are later set on the button
        // views directly, the dialog's built-in click handling, which would dismiss it, no longer
        // runs.
        builder.setPositiveButton(decodeString("d7643448690e"), null);
        builder.setNeutralButton(decodeString("d4763b577f1f"), null);
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        // This must be set before show, since the buttons are only wired in onShow.
        dialog.setOnShowListener(new SelectDialogShowListener(this, dialog, adapter, items));
        adapter.setOnItemClickListener(new SelectItemListener(this, adapter, dialog));
        dialog.show();
    }
}
