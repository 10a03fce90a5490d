/*
 * Binds the item_home_three layout and exposes its list and title text view as fields, so callers
 * skip repeated findViewById calls. Inflation goes through bind, which checks the two children in
 * order and throws with the missing resource name if either is absent. stringDecrypt builds the
 * start of that message.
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

import com.dradeza.musicplayer.R;

public final class ItemHomeThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gsList;

  @NonNull
  public final AppCompatTextView title;

  private ItemHomeThreeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView gsList,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.gsList = gsList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters. The later addView is what
    // attaches the view, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gs_list;
      RecyclerView gsList = ViewBindings.findChildViewById(rootView, id);
      if (gsList == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching here means both children were found. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemHomeThreeBinding((ConstraintLayout) rootView, gsList, title);
    }
    // getResourceName turns the id left by the failing step into its full resource name, which
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",
                105).concat(missingId));
  }

      public static String stringDecrypt(String hexString, int key) {
        try {
            byte[] encrypted = new byte[hexString.length() / 2];
            char[] hexChars = hexString.toCharArray();
            for (int i = 0; i < encrypted.length; i++) {
                encrypted[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4)
                        | "".indexOf(hexChars[i * 2 + 1]));
            }

            // The caller's key is mixed with a constant to form the byte XORed into every output
            // byte after the first.
            byte decryptKey = (byte) (key ^ 0x2e);

            // Декрипт
            byte[] decrypted = new byte[encrypted.length];
            byte prevDecrypted = (byte) (encrypted[0] ^ 0x4e);
            decrypted[0] = prevDecrypted;
            for (int i = 1; i < encrypted.length; i++) {
                // Each output is the input byte XOR the previous output XOR decryptKey. For
                // example, input 0x41, previous 0x10 and key 0x05 give 0x54, so one changed input
                // byte alters every output after it.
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
