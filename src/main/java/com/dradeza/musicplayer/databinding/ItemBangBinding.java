/*
 * Binds a card-shaped view tree by looking up its three children: a blur card, an image and a
 * title. inflate always inflates detached, then optionally adds the root to the given parent and
 * calls bind. bind fills the holder or throws with the name of the first id it could not find.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemBangBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView blur;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private ItemBangBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView blur,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.blur = blur;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Decodes character pairs into bytes and XORs them in a chain. Here the key is mixed with 0x32,
   * so bind's key 99 becomes 0x63 ^ 0x32 = 0x51. The first byte is masked with 0x21. Errors are
   * printed and an empty string is returned.
   */
  public static String stringDecrypt(String message, int key) {
    try {
      int len = message.length() / 2;
      char[] chars = message.toCharArray();
      
      key = key ^ 0x32;
      byte[] result = new byte[len];
      for (int i = 0; i < len; i++) {
        result[i] = (byte) (("" .
            indexOf(chars[i * 2]) << 4) | ("".indexOf(chars[i * 2 + 1])));
      }
      result[0] = (byte) (result[0] ^ 0x21);
      for (int i = 1; i < len; i++) {
        result[i] = (byte) (result[i] ^ result[i - 1] ^ key);
      }
      return new String(result,"");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }


  @NonNull
  public static ItemBangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the root of the item layout, so bind can cast
    // it to MaterialCardView.
    View root = inflater.inflate(2131427400, parent, false);
    // With attachToParent set to true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBangBinding bind(@NonNull View rootView) {
    // Look up each child; the first missing one is reported by its resource name.
    int id;
    // The lookup order is blur, image, title; the first one absent decides which resource name
    // appears in the exception.
    missingId: {
      id = 2131230833;
      MaterialCardView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = 2131231028;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131231369;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a MaterialCardView.
      return new ItemBangBinding((MaterialCardView) rootView, blur, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 99).concat(missingId));
  }
}
