/*
 * Binds the item_home_playlist layout to typed fields for its ConstraintLayout root, the
 * RecyclerView gd_list, the card new_go and the text view tag. Both inflate overloads inflate the
 * layout and call bind. bind checks the three children in that order and returns an immutable
 * instance only when each is present. A missing child produces a NullPointerException carrying its
 * resource name.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dradeza.musicplayer.R;

public final class ItemHomePlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id here is gd_list, unlike the gs_list used by the artists and header bindings.
   */
  @NonNull
  public final RecyclerView gdList;

  @NonNull
  public final MaterialCardView newGo;

  @NonNull
  public final AppCompatTextView tag;

  /**
   * Private; reached only from bind once all three children are found.
   */
  private ItemHomePlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView gdList,
      @NonNull MaterialCardView newGo, @NonNull AppCompatTextView tag) {
    this.rootView = rootView;
    this.gdList = gdList;
    this.newGo = newGo;
    this.tag = tag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  // Decodes an obfuscated string: two index characters per byte, then a chained XOR.
  public static String stringDecrypt(String encoded, int key) {
    String result = "";
    try {
        int length = encoded.length() / 2;
        char[] chars = encoded.toCharArray();
        byte[] bytes = new byte[length];
        for (int index = 0; index < length; index++) {
            int charIndex = index * 2;
            bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | ("".indexOf(chars[charIndex]) << 4));
        }
        byte mask = (byte) (key ^ 26);
        bytes[0] = (byte) (bytes[0] ^ 34);
        for (int index = 1; index < length; index++) {
            bytes[index] = (byte) (bytes[index] ^ bytes[index - 1] ^ mask);
        }
        result = new String(bytes, "");
    } catch (Exception e) {
        e.printStackTrace();
    }
    return result;
  }

  @NonNull
  public static ItemHomePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so its return value is the layout root that bind
    // expects; attachment, when asked for, is a separate addView on a parent that must be
    // non-null.
    View root = inflater.inflate(R.layout.item_home_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id identifies the first missing child
    // among gd_list, new_go and tag.
    missingId: {
      id = R.id.gd_list;
      RecyclerView gdList = ViewBindings.findChildViewById(rootView, id);
      if (gdList == null) {
        break missingId;
      }

      id = R.id.new_go;
      MaterialCardView newGo = ViewBindings.findChildViewById(rootView, id);
      if (newGo == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemHomePlaylistBinding((ConstraintLayout) rootView, gdList, newGo, tag);
    }
    // getResourceName maps the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 92).concat(missingId));
  }
}
