/*
 * Gives typed access to the single lyric text view in the item_lyric_line layout. inflate builds
 * the layout and calls bind. bind returns a binding when the text view is found; otherwise it
 * throws with the view's resource name after a prefix produced by stringDecrypt.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradeza.musicplayer.R;

public final class ItemLyricLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtLyricContent;

  private ItemLyricLineBinding(@NonNull LinearLayout rootView, @NonNull TextView txtLyricContent) {
    this.rootView = rootView;
    this.txtLyricContent = txtLyricContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLyricLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLyricLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lyric_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLyricLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_lyric_content;
      // The lookup covers descendants of the root only, so a root carrying this id would not
      // match.
      TextView txtLyricContent = ViewBindings.findChildViewById(rootView, id);
      if (txtLyricContent == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root is another type.
      return new ItemLyricLineBinding((LinearLayout) rootView, txtLyricContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",
                53).concat(missingId));
  }

      public static String stringDecrypt(String hexString, int key) {
        try {
            byte[] encrypted = new byte[hexString.length() / 2];
            char[] hexChars = hexString.toCharArray();
            for (int i = 0; i < encrypted.length; i++) {
                encrypted[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4)
                        | "".indexOf(hexChars[i * 2 + 1]));
            }
            
            // Mixes the argument with a constant; this byte is XORed into every output byte after
            // the first.
            byte decryptKey = (byte) (key ^ 0x68);
            
            // Декрипт
            byte[] decrypted = new byte[encrypted.length];
            byte prevDecrypted = (byte) (encrypted[0] ^ 0x26);
            decrypted[0] = prevDecrypted;
            for (int i = 1; i < encrypted.length; i++) {
                // Each result depends on the previous one. For example, input 0x41 with previous
                // output 0x10 and key 0x05 yields 0x54.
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
