/*
 * Binds the item_home_header layout, which combines the views of the artists and banner items with
 * a title_layout container. Both inflate overloads produce the view tree and hand it to bind. bind
 * resolves six children under a ConstraintLayout root: gs_list, hot_layout, new_go, tab,
 * title_layout and view_pager. Each is checked in that order, and the first one absent ends the
 * binding with a NullPointerException carrying that id's resource name. Every field is final and
 * non-null, so one instance stays tied to one inflated tree.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.dradeza.musicplayer.R;

public final class ItemHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gsList;

  /**
   * Both hotLayout and titleLayout are nested ConstraintLayouts, separate from the root.
   */
  @NonNull
  public final ConstraintLayout hotLayout;

  @NonNull
  public final MaterialCardView newGo;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only path that creates an instance, so no field is ever null.
   */
  private ItemHomeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView gsList,
      @NonNull ConstraintLayout hotLayout, @NonNull MaterialCardView newGo, @NonNull TabLayout tab,
      @NonNull ConstraintLayout titleLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.gsList = gsList;
    this.hotLayout = hotLayout;
    this.newGo = newGo;
    this.tab = tab;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  // Decodes an obfuscated string: two index characters per byte, then a chained XOR.
  public static String stringDecrypt(String encoded, int key) {
    String result = "";
    try {
        int length = encoded.length() / 2;
        char[] chars = encoded.toCharArray();
        byte[] bytes = new byte[length];
        for (int index = 0; index < length; index++) {
            int charIndex = index * 2;
            bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | ("".indexOf(chars[charIndex]) << 4));
        }
        byte mask = (byte) (key ^ 43);
        bytes[0] = (byte) (bytes[0] ^ 62);
        for (int index = 1; index < length; index++) {
            bytes[index] = (byte) (bytes[index] ^ bytes[index - 1] ^ mask);
        }
        result = new String(bytes, "");
    } catch (Exception e) {
        e.printStackTrace();
    }
    return result;
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false and adding the view manually makes bind receive the layout's root
    // rather than the parent; parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup lets the code after this labeled block report exactly which
    // child was missing; if, say, tab is absent, the loop of checks stops there and title_layout
    // and view_pager are never searched.
    missingId: {
      id = R.id.gs_list;
      RecyclerView gsList = ViewBindings.findChildViewById(rootView, id);
      if (gsList == null) {
        break missingId;
      }

      id = R.id.hot_layout;
      ConstraintLayout hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }

      id = R.id.new_go;
      MaterialCardView newGo = ViewBindings.findChildViewById(rootView, id);
      if (newGo == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a
      // ConstraintLayout.
      return new ItemHomeHeaderBinding((ConstraintLayout) rootView, gsList, hotLayout, newGo, tab,
          titleLayout, viewPager);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 74).concat(missingId));
  }
}
