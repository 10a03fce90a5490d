/*
 * Wraps the item_home_three_list layout, which holds two cards, an image and a title, in a binding
 * with one public field per view. bind looks the four children up in declaration order and stops
 * at the first absent one, throwing with that view's resource name. inflate builds the tree and
 * delegates to bind. stringDecrypt produces the prefix of the error text.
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

public final class ItemHomeThreeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView blur;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView title;

  private ItemHomeThreeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView blur, @NonNull MaterialCardView card,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.blur = blur;
    this.card = card;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeThreeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeThreeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater. The view is attached manually afterwards,
    // which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_home_three_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeThreeListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path with id
    // still set to that view.
    missingId: {
      id = R.id.blur;
      MaterialCardView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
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

      // Only reached when all four lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws.
      return new ItemHomeThreeListBinding((ConstraintLayout) rootView, blur, card, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",
                17).concat(missingId));
  }

      public static String stringDecrypt(String hexString, int key) {
        try {
            byte[] encrypted = new byte[hexString.length() / 2];
            char[] hexChars = hexString.toCharArray();
            // Two characters make one byte: the first character's lookup position forms the high
            // four bits and the second's the low four. For example, positions 4 and 1 give 0x41.
            for (int i = 0; i < encrypted.length; i++) {
                encrypted[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4)
                        | "".indexOf(hexChars[i * 2 + 1]));
            }

            byte decryptKey = (byte) (key ^ 0x78);

            // Декрипт
            byte[] decrypted = new byte[encrypted.length];
            // The first byte has no predecessor, so it is XORed only with a fixed constant, unlike
            // the loop below, which also uses decryptKey.
            byte prevDecrypted = (byte) (encrypted[0] ^ 0x78);
            decrypted[0] = prevDecrypted;
            for (int i = 1; i < encrypted.length; i++) {
                prevDecrypted = (byte) (encrypted[i] ^ prevDecrypted ^ decryptKey);
                decrypted[i] = prevDecrypted;
            }

            // Преобразуем в строку
            return new String(decrypted, "");
        } catch (Exception e) {
            // Exceptions such as an unsupported charset name are printed and mapped to the empty
            // string rather than propagated to bind.
            e.printStackTrace();
            return "";
        }
      }
}
