/*
 * Keeps typed, final references to the views of the item_home_artists layout so callers avoid
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind finds the
 * RecyclerView gs_list and the card new_go under the ConstraintLayout root and stores all three in
 * one instance. When a child is absent, bind throws a NullPointerException naming the first id it
 * could not find, so the layout and this class must agree on ids and view types.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dradeza.musicplayer.R;

public final class ItemHomeArtistsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gsList;

  @NonNull
  public final MaterialCardView newGo;

  /**
   * Private, so instances come only from bind, which has already checked that every reference is
   * non-null.
   */
  private ItemHomeArtistsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView gsList,
      @NonNull MaterialCardView newGo) {
    this.rootView = rootView;
    this.gsList = gsList;
    this.newGo = newGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArtistsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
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
        byte mask = (byte) (key ^ 62);
        bytes[0] = (byte) (bytes[0] ^ 12);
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
  public static ItemHomeArtistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent but
    // still return the layout's own root, which bind needs; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_artists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArtistsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // holding the first missing child; gs_list is checked before new_go.
    missingId: {
      id = R.id.gs_list;
      RecyclerView gsList = ViewBindings.findChildViewById(rootView, id);
      if (gsList == null) {
        break missingId;
      }

      id = R.id.new_go;
      MaterialCardView newGo = ViewBindings.findChildViewById(rootView, id);
      if (newGo == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemHomeArtistsBinding((ConstraintLayout) rootView, gsList, newGo);
    }
    // getResourceName turns the numeric id into its full resource name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 95).concat(missingId));
  }
}
