/*
 * Turns an inflated view tree into a typed holder with one final field per named child view. The
 * two inflate methods inflate a layout resource, attach it to a parent if asked, and then hand the
 * root to bind. bind looks up twelve children by id in a fixed order, stops at the first one not
 * found, and throws with that id's resource name. Otherwise it builds the holder with the root
 * cast to CoordinatorLayout. stringDecrypt only supplies the text placed before the resource name
 * in that exception.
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

public final class FragmentSonglistDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same object that bind received, cast to
   * CoordinatorLayout.
   */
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
   * Private, so bind is the only way to build a binding. Each argument has passed bind's null
   * check before this runs.
   */
  private FragmentSonglistDetailBinding(@NonNull CoordinatorLayout rootView,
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

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentSonglistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Turns a character string into text: two characters per byte, a first-byte mask, then a chain
   * in which each byte is XORed with the byte before it.
   */
  public static String stringDecrypt(String message, int key) {
    try {
      int len = message.length() / 2;
      char[] chars = message.toCharArray();
      
      // The caller's key is mixed with a fixed mask before use. For example, bind passes 2, which
      // gives 2 ^ 0x6c = 0x6e.
      key = key ^ 0x6c;
      byte[] result = new byte[len];
      // Each pair of characters gives one byte: the first character's position in the lookup
      // string is the high four bits and the second's is the low four. A 6-character message gives
      // 3 bytes; an odd trailing character is ignored.
      for (int i = 0; i < len; i++) {
        result[i] = (byte) (("" .
            indexOf(chars[i * 2]) << 4) | ("".indexOf(chars[i * 2 + 1])));
      }
      result[0] = (byte) (result[0] ^ 0x5e);
      // The byte before has already been decoded when it is used, so each output byte depends on
      // all earlier ones. With key 0x6e, a decoded byte 0x41 followed by raw 0x10 gives 0x10 ^
      // 0x41 ^ 0x6e = 0x3f.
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
  public static FragmentSonglistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is always
    // left to the next step, so the returned root stays the inflated view itself.
    View root = inflater.inflate(2131427397, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonglistDetailBinding bind(@NonNull View rootView) {
    // Look up each child; the first missing one is reported by its resource name.
    int id;
    // id always holds the last id tried. Breaking out of this block therefore leaves the id of the
    // missing child for the error below. When several children are missing, only the first in this
    // order is reported.
    missingId: {
      id = 2131230810;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = 2131230846;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = 2131230847;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = 2131230850;
      LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = 2131230893;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = 2131231028;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131231046;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131231234;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = 2131231306;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = 2131231325;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = 2131231369;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131231375;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new FragmentSonglistDetailBinding((CoordinatorLayout) rootView, appbar, button1,
          button2, buttonLayout, ctl, image, layout, rv, srl, subTitle, title, toolbar);
    }
    // Turns the numeric id kept from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 2).concat(missingId));
  }
}
