/*
 * Holds typed references to the views of the R.layout.activity_download layout, whose root is a
 * CoordinatorLayout containing an app bar, a collapsing toolbar, a toolbar, a refresh layout and a
 * recycler view. inflate builds the view tree and passes its root to bind. bind looks up each
 * child by id and either returns a complete binding or throws naming the first id it could not
 * find. All fields are final and set once in the private constructor, so a binding always refers
 * to one inflated tree.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dradeza.musicplayer.R;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ActivityDownloadBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout ctl, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ctl = ctl;
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the caller must place getRoot() on screen itself, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // Decodes an obfuscated hex-encoded string; returns an empty string on failure.
  public static String stringDecrypt(String data, int seed) { try { final String table = ""; int length = data.length() / 2; char[] chars = data.toCharArray(); byte[] bytes = new byte[length]; for (int i = 0; i < length; ++i) { bytes[i] = (byte) (table.indexOf(chars[i * 2]) << 4 | table.indexOf(chars[i * 2 + 1])); } byte key = (byte) (seed ^ 0x1a); byte previous = (byte) (bytes[0] ^ 0x62); bytes[0] = previous; for (int i = 1; i < length; ++i) { previous = (byte) (previous ^ bytes[i] ^ key); bytes[i] = previous; } return new String(bytes, ""); } catch (Exception e) { e.printStackTrace(); return ""; } }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned view is the layout
    // root and not parent. Attaching is done by hand below. With attachToParent true, parent must
    // be non-null, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before every lookup, so when a break leaves this labeled block, id still
    // holds the resource of the view that was not found.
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

      // The cast requires the inflated root to be a CoordinatorLayout; any other root class raises
      // ClassCastException here instead of the missing-view exception.
      return new ActivityDownloadBinding((CoordinatorLayout) rootView, appbar, ctl, rv, srl,
          toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, which is
    // appended to the exception message so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 58).concat(missingId));
  }
}
