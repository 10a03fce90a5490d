/*
 * Binds the item_music_bang_select_list layout, whose root is a MaterialCardView holding a
 * checkbox and two text views. bind uses the root itself as the cardview field, so only the three
 * children are looked up by id. The first missing one ends the search with a NullPointerException
 * naming it, with a prefix from stringDecrypt. inflate creates the layout and delegates to bind.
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
import com.google.android.material.checkbox.MaterialCheckBox;
import com.dradeza.musicplayer.R;

public final class ItemMusicBangSelectListBinding implements ViewBinding {
  /**
   * Same object as cardview, since bind passes the root for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView name;

  private ItemMusicBangSelectListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull MaterialCheckBox checkbox,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.checkbox = checkbox;
    this.content = content;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBangSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBangSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Attachment happens through addView
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_music_bang_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBangSelectListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root card is itself the "cardview" view
      MaterialCardView cardview = (MaterialCardView) rootView;

      // The root needs no lookup: findChildViewById searches only children, so the root's own id
      // would never be found. The cast above throws ClassCastException if the root is not a
      // MaterialCardView.
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView and cardview receive the same object, so getRoot and the cardview field refer to
      // one view.
      return new ItemMusicBangSelectListBinding((MaterialCardView) rootView, cardview, checkbox,
          content, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",
                57).concat(missingId));
  }

      public static String stringDecrypt(String hexString, int key) {
        try {
            byte[] encrypted = new byte[hexString.length() / 2];
            char[] hexChars = hexString.toCharArray();
            for (int i = 0; i < encrypted.length; i++) {
                encrypted[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4)
                        | "".indexOf(hexChars[i * 2 + 1]));
            }

            // The argument is XORed with a constant to give the key used for every byte after the
            // first.
            byte decryptKey = (byte) (key ^ 3);

            // Декрипт
            byte[] decrypted = new byte[encrypted.length];
            // The first byte is XORed only with its own constant because there is no previous
            // output to chain from.
            byte prevDecrypted = (byte) (encrypted[0] ^ 0x1d);
            decrypted[0] = prevDecrypted;
            for (int i = 1; i < encrypted.length; i++) {
                prevDecrypted = (byte) (encrypted[i] ^ prevDecrypted ^ decryptKey);
                decrypted[i] = prevDecrypted;
            }

            // Преобразуем в строку
            return new String(decrypted, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
      }
}
