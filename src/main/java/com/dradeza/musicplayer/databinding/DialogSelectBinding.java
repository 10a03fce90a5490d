/*
 * Binds the dialog_select layout, whose only looked-up child is a RecyclerView, to an object
 * exposing that list and the CoordinatorLayout root. inflate creates the view tree from the layout
 * and passes it to bind. bind finds the list by id and throws an exception naming the id if it is
 * absent.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradeza.musicplayer.R;

public final class DialogSelectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private; reached only from bind once the list view has been found.
   */
  private DialogSelectBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new DialogSelectBinding((CoordinatorLayout) rootView, rv);
    }
    // The resource name of the missing id is appended to the decoded prefix to form the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",28).concat(missingId));
  }
  // Decodes a hex string whose bytes are XOR-chained with a key derived from date.
  public static String stringDecrypt(String str1,int date) {
    try {
      int i, k = 0;
      byte[] bytes1 = new byte[str1.length() / 2];
      char[] str2c = str1.toCharArray();
      for (i = 0; i < bytes1.length; i++) {
        bytes1[i] = (byte) (("".indexOf(str2c[k++]) << 4) | "".indexOf(str2c[k++]));
      }
      // The key joins this file's constant with the low byte of date; the first byte gets its own
      // fixed mask on the next line.
      byte key = (byte) (0x46 ^ date);
      bytes1[0] ^= 0x6b;
      for (i = 1; i < bytes1.length; i++) {
        // Chains on the already decoded previous byte, so the bytes are processed strictly in
        // order.
        bytes1[i] ^= bytes1[i - 1] ^ key;
      }
      return new String(bytes1,"");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
}
