/*
 * Binds the views of the fragment_search_song layout. inflate creates the tree, and bind finds the
 * RecyclerView rv and the SmartRefreshLayout srl by id. bind then wraps them with the root, cast
 * to CoordinatorLayout, which getRoot returns. There is no coordinator field here. A failed lookup
 * ends bind with a NullPointerException that combines the stringDecrypt result with the missing
 * id's resource name.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dradeza.musicplayer.R;

public final class FragmentSearchSongBinding implements ViewBinding {
  /**
   * Returned by getRoot; cast from the inflated view only after both lookups succeed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentSearchSongBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater generate its layout params. addView then attaches the
    // root, so parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSongBinding bind(@NonNull View rootView) {
    int id;
    // If rv is missing, the break skips the srl lookup and id stays R.id.rv for the message.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after both children
      // were found.
      return new FragmentSearchSongBinding((CoordinatorLayout) rootView, rv, srl);
    }
    // getResourceName gives the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 76).concat(missingId));
  }

  // Decodes a hex-encoded string with a chained XOR.
  public static String stringDecrypt(String str, int key) {
    try {
      // Each byte needs two characters; for an odd-length str the last character is ignored.
      int length = str.length() / 2;
      char[] chars = str.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        int charIndex = index * 2;
        int high = "".indexOf(chars[charIndex]) << 4;
        bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
      }
      // key XOR this class's constant gives the mask applied to bytes from index 1 on.
      byte mask = (byte) (key ^ 0x4E);
      byte current = (byte) (bytes[0] ^ 0x5C);
      bytes[0] = current;
      for (int index = 1; index < length; index++) {
        // Each result folds in the previous result, the input byte and the mask, in index order.
        current = (byte) (current ^ bytes[index] ^ mask);
        bytes[index] = current;
      }
      return new String(bytes, "");
    } catch (Exception exception) {
      // Printing the exception and returning an empty string keeps the failure inside this method.
      exception.printStackTrace();
      return "";
    }
  }
}
