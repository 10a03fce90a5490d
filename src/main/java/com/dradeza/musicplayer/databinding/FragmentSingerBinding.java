/*
 * Inflates or wraps the singer screen layout and exposes its app bar, tab strip, toolbar and pager
 * as typed fields. Both inflate overloads lead into bind. bind looks up each child by id in a
 * fixed order and builds the binding only when every lookup succeeds. The first view that is not
 * found ends the search, and its resource name is appended to a decoded prefix to form the message
 * of a NullPointerException. The private constructor sets every field once, so an instance keeps
 * pointing at the view tree it was bound to.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.dradeza.musicplayer.R;

public final class FragmentSingerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSingerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TabLayout tab, @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.tab = tab;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the returned View is the layout root and not
    // the parent; attaching is done by hand below, and passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_singer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so that after a break the error path knows which
    // view was absent.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; reaching the return
    // means all four views were found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a CoordinatorLayout; any other root type raises
      // ClassCastException here.
      return new FragmentSingerBinding((CoordinatorLayout) rootView, appbar, tab, toolbar,
          viewPager);
    }
    // Reached only through a break. If appbar is found but tab is not, id is R.id.tab and the
    // message ends with that resource's name.
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = stringDecrypt("", 5).concat(resourceName);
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
        cipherBuf[i] = (byte) (keyTable.indexOf(chars[i * 2]) << 4
                | keyTable.indexOf(chars[i * 2 + 1]));
      }

      //2. Convert ByteArray to String
      byte xorKey = (byte) (initKey ^ 0x16);
      // The first byte is unmasked with a fixed constant that does not depend on initKey.
      byte shiftValue = (byte) (cipherBuf[0] ^ 0x2e);
      cipherBuf[0] = shiftValue;
      //loop start from 2nd byte.
      for(int i=1;i<len;i++)
      {
        // Every later byte is restored by XORing it with the previously restored byte and with
        // xorKey, so each result depends on all earlier bytes; with initKey 5, xorKey is 5 ^ 0x16
        // = 0x13.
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
