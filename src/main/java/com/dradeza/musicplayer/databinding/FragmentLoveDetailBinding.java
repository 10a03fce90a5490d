/*
 * Binds the views of the fragment_love_detail layout. inflate produces the view tree, and bind
 * resolves seven children by id: appbar, ctl, image, layout, rv, srl and toolbar. bind then builds
 * the binding around the root cast to CoordinatorLayout, which getRoot returns. Unlike the home
 * bindings, this class keeps no separate coordinator field. The first lookup that finds nothing
 * ends bind with a NullPointerException; its message joins the stringDecrypt result with the
 * resource name of that id.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dradeza.musicplayer.R;

public final class FragmentLoveDetailBinding implements ViewBinding {
  /**
   * The layout root, cast to CoordinatorLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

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
  public final MaterialToolbar toolbar;

  private FragmentLoveDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout ctl,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout layout,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ctl = ctl;
    this.image = image;
    this.layout = layout;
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
  public static FragmentLoveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach getRoot itself if it needs to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attachment happens through addView,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_love_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoveDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break carries the id of the view that was missing.
    // For example, if ctl is absent, id is R.id.ctl and later views are not looked up.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type throws ClassCastException only
      // when all seven children were found.
      return new FragmentLoveDetailBinding((CoordinatorLayout) rootView, appbar, ctl, image,
          layout, rv, srl, toolbar);
    }
    // Builds the missing view's full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 86).concat(missingId));
  }

  // Decodes a hex-encoded string with a chained XOR.
  public static String stringDecrypt(String str, int key) {
    try {
      // Integer division drops an odd final character, and each pair of characters yields one
      // byte.
      int length = str.length() / 2;
      char[] chars = str.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        int charIndex = index * 2;
        int high = "".indexOf(chars[charIndex]) << 4;
        bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
      }
      // Mask derived from key and a class-specific constant, used for every byte after the first.
      byte mask = (byte) (key ^ 0x19);
      // The first byte is XORed with a fixed constant only, because there is no previous output to
      // chain from.
      byte current = (byte) (bytes[0] ^ 0x78);
      bytes[0] = current;
      for (int index = 1; index < length; index++) {
        // The new output depends on the previous output, so outputs must be produced strictly in
        // order from index 1 upward.
        current = (byte) (current ^ bytes[index] ^ mask);
        bytes[index] = current;
      }
      return new String(bytes, "");
    } catch (Exception exception) {
      // Any failure, including an empty byte array when str has fewer than two characters, is
      // printed and yields an empty string.
      exception.printStackTrace();
      return "";
    }
  }
}
