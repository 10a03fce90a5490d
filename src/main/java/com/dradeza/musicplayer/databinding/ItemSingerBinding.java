/*
 * Binds the item_singer layout, whose ConstraintLayout root holds three children: blur, image and
 * title. Either inflate overload hands the inflated view to bind, which looks the children up in
 * that order and throws a NullPointerException with the first missing id's resource name. Unlike
 * the card-rooted rows, the root has no public field of its own and is reachable only through
 * getRoot.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dradeza.musicplayer.R;

public final class ItemSingerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView blur;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  private ItemSingerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView blur,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.blur = blur;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the ConstraintLayout root; when asked to attach,
    // it is added to parent afterwards, which must then not be null.
    View root = inflater.inflate(R.layout.item_singer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingerBinding bind(@NonNull View rootView) {
    // Records the id under search so the error path names the first child that was not found.
    int id;
    missingId: {
      id = R.id.blur;
      // Children are searched in the order blur, image, title; if image and title are both absent,
      // the error names image.
      MaterialCardView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // passes every lookup and then throws ClassCastException.
      return new ItemSingerBinding((ConstraintLayout) rootView, blur, image, title);
    }
    // Resolves the missing id to its package:type/entry name and appends it to a prefix from
    // stringDecrypt with key 63.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",63).concat(missingId));
  }

    // Decodes a hex string and undoes a chained XOR over its bytes.
    public static String stringDecrypt(java.lang.String hex, int key) {
      try {
          // Two hex characters form one byte; an odd last character is ignored.
          int length = hex.length() / 2;
          char[] hexChars = hex.toCharArray();
          byte[] bytes = new byte[length];
      
          for (int i = 0; i < length; ++i) {
              int idx1 = i * 2;
              // A character's index in the lookup string is its four-bit value, shifted up for the
              // first character of each pair.
              int idx2 = "".indexOf(hexChars[idx1]) << 4;
              int idx3 = "".indexOf(hexChars[idx1 + 1]);
              bytes[i] = (byte) (idx2 | idx3);
          }
      
          // keyByte and the first-byte mask use constants specific to this class.
          byte keyByte = (byte) (key ^ 0x71);
          bytes[0] = (byte) (bytes[0] ^ 2);
      
          for (int i = 1; i < bytes.length; ++i) {
              // Each byte is XORed with the decoded previous byte and keyByte, so decoding must go
              // from the first byte onward.
              bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ keyByte);
          }
      
          return new String(bytes, "");
      } catch (Exception ex) {
          // Any exception is printed and an empty string returned instead.
          ex.printStackTrace();
          return "";
      }
    }
  
}
