/*
 * Inflates or wraps the singer detail layout and exposes twelve of its views as typed fields: the
 * app bar, the collapsing toolbar, the image, the title texts, two buttons and their container, a
 * constraint layout, the list, the refresh layout and the toolbar. The inflate overloads create
 * the view tree and hand it to bind. bind resolves each id in turn and calls the private
 * constructor only after all twelve lookups have returned a view. If a view is not found, bind
 * does not return a binding. It throws a NullPointerException whose message ends with the name of
 * the first id that was not found.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dradeza.musicplayer.R;

public final class FragmentSingerDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The argument order must match the single call in bind, because several parameters share a type
   * (two MaterialButtons and two AppCompatTextViews), and a swapped order would still compile
   * while binding the wrong views.
   */
  private FragmentSingerDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull LinearLayoutCompat buttonLayout,
      @NonNull CollapsingToolbarLayout ctl, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonLayout = buttonLayout;
    this.ctl = ctl;
    this.image = image;
    this.layout = layout;
    this.rv = rv;
    this.srl = srl;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument to the inflater is always false, and attaching is done by hand when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_singer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingerDetailBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that the failure path can name it.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so when several views are absent
      // only the earliest one in this sequence is reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // button1 and button2 are resolved by separate ids with no check that they differ, and each
      // must be present for binding to succeed.
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The constraint layout is bound by id like any other child; nothing here checks how it
      // nests with the image or titles.
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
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

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null values; the cast requires the root
      // view to be a CoordinatorLayout, or a ClassCastException is thrown.
      return new FragmentSingerDetailBinding((CoordinatorLayout) rootView, appbar, button1, button2,
          buttonLayout, ctl, image, layout, rv, srl, subTitle, title, toolbar);
    }
    // id still holds the first id that was not found; for example, if everything up to rv is
    // present but srl is not, the message ends with the name of R.id.srl.
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = stringDecrypt("", 55).concat(resourceName);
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
        // Each output byte is built from two input characters: the first character's table index
        // fills the high four bits and the second's fills the low four, and a trailing odd
        // character is dropped by the integer division above.
        cipherBuf[i] = (byte) (keyTable.indexOf(chars[i * 2]) << 4
                | keyTable.indexOf(chars[i * 2 + 1]));
      }

      //2. Convert ByteArray to String
      byte xorKey = (byte) (initKey ^ 0x7a);
      // The first byte uses a fixed mask that is separate from the key.
      byte shiftValue = (byte) (cipherBuf[0] ^ 0x3f);
      cipherBuf[0] = shiftValue;
      //loop start from 2nd byte.
      for(int i=1;i<len;i++)
      {
        // Chained XOR: each restored byte becomes the base for the next one; with initKey 55
        // (0x37), xorKey is 0x37 ^ 0x7a = 0x4d.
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
