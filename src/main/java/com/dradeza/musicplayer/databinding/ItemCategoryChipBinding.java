/*
 * Binds a layout whose root is itself a Chip, so there are no children to look up. The single chip
 * field and the root are the same view. inflate inflates detached, optionally attaches to the
 * parent, then calls bind, which only checks for null and casts.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class ItemCategoryChipBinding implements ViewBinding {
  /**
   * Same object as the chip field. Both come from the one view handed to bind.
   */
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  /**
   * bind passes the same view twice, once as the root and once as the chip.
   */
  private ItemCategoryChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same character-pair-to-byte scheme as the other bindings. The key is mixed with 0x3c, so
   * bind's 69 becomes 0x45 ^ 0x3c = 0x79, and the first byte is masked with 0x77. Errors are
   * printed and yield an empty string.
   */
  public static String stringDecrypt(String message, int key) {
    try {
      int len = message.length() / 2;
      char[] chars = message.toCharArray();
      
      key = key ^ 0x3c;
      byte[] result = new byte[len];
      for (int i = 0; i < len; i++) {
        result[i] = (byte) (("" .
            indexOf(chars[i * 2]) << 4) | ("".indexOf(chars[i * 2 + 1])));
      }
      result[0] = (byte) (result[0] ^ 0x77);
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
  public static ItemCategoryChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the Chip root that bind casts.
    View root = inflater.inflate(2131427402, parent, false);
    // A null parent with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryChipBinding bind(@NonNull View rootView) {
    // This is the only failure bind reports itself. The message comes from stringDecrypt with key
    // 69, since there are no child ids whose names could be shown.
    if (rootView == null) {
      throw new NullPointerException(stringDecrypt("", 69));
    }

    // A root that is not a Chip fails here with a ClassCastException.
    Chip chip = (Chip) rootView;
    return new ItemCategoryChipBinding((Chip) rootView, chip);
  }
}
