/*
 * Gives typed access to the song list and the card of the item_home_songs layout. Both inflate
 * overloads build the view tree from that resource and pass it to bind. bind finds each child by
 * id and either returns a binding or throws an exception naming the first id it could not find.
 * stringDecrypt supplies the prefix of that exception message.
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

public final class ItemHomeSongsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gdList;

  @NonNull
  public final MaterialCardView newGo;

  private ItemHomeSongsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView gdList,
      @NonNull MaterialCardView newGo) {
    this.rootView = rootView;
    this.gdList = gdList;
    this.newGo = newGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then attaching by hand lets the parent supply layout parameters
    // without the inflater adding the view. If attachToParent is true and parent is null, addView
    // fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_home_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSongsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break leaves id naming the missing view for
    // the message below.
    missingId: {
      id = R.id.gd_list;
      // findChildViewById searches the children of the root, not the root itself.
      RecyclerView gdList = ViewBindings.findChildViewById(rootView, id);
      if (gdList == null) {
        break missingId;
      }

      id = R.id.new_go;
      MaterialCardView newGo = ViewBindings.findChildViewById(rootView, id);
      if (newGo == null) {
        break missingId;
      }

      return new ItemHomeSongsBinding((ConstraintLayout) rootView, gdList, newGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",
                116).concat(missingId));
  }

      /**
       * Each pair of hex characters becomes one byte, built from the two characters' positions in
       * a lookup string with the first one high. An odd trailing character is dropped by the
       * integer division. Any exception is printed and the empty string is returned, so callers
       * always get a non-null string.
       */
      public static String stringDecrypt(String hexString, int key) {
        try {
            byte[] encrypted = new byte[hexString.length() / 2];
            char[] hexChars = hexString.toCharArray();
            for (int i = 0; i < encrypted.length; i++) {
                encrypted[i] = (byte) (("".indexOf(hexChars[i * 2]) << 4)
                        | "".indexOf(hexChars[i * 2 + 1]));
            }

            byte decryptKey = (byte) (key ^ 0x1a);

            // Декрипт
            byte[] decrypted = new byte[encrypted.length];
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
