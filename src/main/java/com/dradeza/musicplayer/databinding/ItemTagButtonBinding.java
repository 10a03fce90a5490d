/*
 * Binds the item_tag_button layout, a card root holding a single text view, which bind looks up
 * once and reports by resource name in a NullPointerException if absent.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dradeza.musicplayer.R;

public final class ItemTagButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView text;

  private ItemTagButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the card itself; attaching, when asked for, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tag_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagButtonBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block: a single lookup and a direct check.
    int id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
          String missingId = rootView.getResources().getResourceName(id);
          // Appends the missing id's package:type/entry name to a prefix from stringDecrypt with
          // key 38.
          throw new NullPointerException(stringDecrypt("",38).concat(missingId));
      }
      // The root is cast after the lookup, so a root that is not a MaterialCardView throws
      // ClassCastException here.
      return new ItemTagButtonBinding((MaterialCardView) rootView, text);
  }

    // Decodes a hex string and undoes a chained XOR over its bytes.
    public static String stringDecrypt(java.lang.String hex, int key) {
      try {
          // Each two hex characters give one byte; a trailing odd character is ignored.
          int length = hex.length() / 2;
          char[] hexChars = hex.toCharArray();
          byte[] bytes = new byte[length];
      
          for (int i = 0; i < length; ++i) {
              int idx1 = i * 2;
              // A character's index in the lookup string is its nibble, the first of the pair in
              // the upper half.
              int idx2 = "".indexOf(hexChars[idx1]) << 4;
              int idx3 = "".indexOf(hexChars[idx1 + 1]);
              bytes[i] = (byte) (idx2 | idx3);
          }
      
          // keyByte and the first-byte mask use this class's own constants.
          byte keyByte = (byte) (key ^ 0xe);
          bytes[0] = (byte) (bytes[0] ^ 0x71);
      
          for (int i = 1; i < bytes.length; ++i) {
              // Each byte is unmasked with the decoded previous byte and keyByte, front to back.
              bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ keyByte);
          }
      
          return new String(bytes, "");
      } catch (Exception ex) {
          // Errors are printed and an empty string is returned.
          ex.printStackTrace();
          return "";
      }
    }
  
}
