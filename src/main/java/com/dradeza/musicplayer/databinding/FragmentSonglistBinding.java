/*
 * Inflates or wraps the song list layout and exposes its app bar, list, refresh container and
 * toolbar as typed fields. The inflate overloads create the view tree and hand it to bind. bind
 * resolves the four ids in a fixed order and calls the private constructor only after every lookup
 * has returned a view. The first missing view stops the lookups. Its resource name is appended to
 * a decoded prefix, and the result is thrown as a NullPointerException.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dradeza.musicplayer.R;

public final class FragmentSonglistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The argument order here must match the call in bind; all fields are final and assigned once.
   */
  private FragmentSonglistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSonglistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned View is the layout root; when
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_songlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonglistBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress so the failure path can report it.
    int id;
    // Breaking out of this labeled block skips the return and goes straight to building the error
    // message.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a CoordinatorLayout makes
      // this cast throw ClassCastException.
      return new FragmentSonglistBinding((CoordinatorLayout) rootView, appbar, rv, srl, toolbar);
    }
    // For example, if appbar and rv are found but srl is not, id is R.id.srl and its resource name
    // ends the message.
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = stringDecrypt("", 58).concat(resourceName);
    throw new NullPointerException(missingId);

  }

  /*
    Decodes a string stored as two table characters per byte, then undoes a chained XOR
    seeded with the given key.
  */
  public static String stringDecrypt(String cipherStr,int initKey)  {
    try {
      //1. Convert String to Byte
      String keyTable = "";
      int len = cipherStr.length() / 2;
      final char[] chars = cipherStr.toCharArray();
      byte[] cipherBuf = new byte[len];
      for (int i = 0; i < len; i++) {
        // Two input characters make one byte: the first gives the high four bits and the second
        // the low four bits.
        cipherBuf[i] = (byte) (keyTable.indexOf(chars[i * 2]) << 4
                | keyTable.indexOf(chars[i * 2 + 1]));
      }

      //2. Convert ByteArray to String
      byte xorKey = (byte) (initKey ^ 0x5c);
      // The first byte is unmasked with a fixed constant, independent of initKey.
      byte shiftValue = (byte) (cipherBuf[0] ^ 0x6d);
      cipherBuf[0] = shiftValue;
      //loop start from 2nd byte.
      for(int i=1;i<len;i++)
      {
        // Each restored byte feeds the next step, together with xorKey; with initKey 58 (0x3a),
        // xorKey is 0x3a ^ 0x5c = 0x66.
        shiftValue = (byte) (shiftValue ^ cipherBuf[i] ^ xorKey);
        cipherBuf[i] = shiftValue;
      }
      return new String(cipherBuf,"");
    } catch (Exception ex) {
      ex.printStackTrace();
      return "";
    }
  }

}
