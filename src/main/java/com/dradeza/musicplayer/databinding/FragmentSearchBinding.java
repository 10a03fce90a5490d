/*
 * Binds the views of the fragment_search layout. inflate creates the tree and bind looks up nine
 * children by id in a fixed order: appBarLayout, button, group, history, search_edit, tab, tag,
 * toolbar and view_pager. Between the button and group lookups, bind casts the root to
 * CoordinatorLayout and stores it as coordinator. The same root is also returned by getRoot. Every
 * lookup must succeed; otherwise bind throws a NullPointerException naming the first id that was
 * not found, prefixed by the stringDecrypt result.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.dradeza.musicplayer.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * The layout root; the coordinator field refers to this same view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton button;

  /**
   * Not looked up by id, but set from the cast root in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ChipGroup group;

  @NonNull
  public final NestedScrollView history;

  /**
   * Bound from the search_edit id; the field name is the id converted to camel case.
   */
  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final AppCompatTextView tag;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Bound from the view_pager id.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton button,
      @NonNull CoordinatorLayout coordinator, @NonNull ChipGroup group,
      @NonNull NestedScrollView history, @NonNull AppCompatEditText searchEdit,
      @NonNull TabLayout tab, @NonNull AppCompatTextView tag, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.button = button;
    this.coordinator = coordinator;
    this.group = group;
    this.history = history;
    this.searchEdit = searchEdit;
    this.tab = tab;
    this.tag = tag;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below, not by the inflater, so parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the view that was missing. Because lookups run in the order written, a
    // layout lacking both tab and toolbar reports tab.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Cast placed after the first two lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException here only if appBarLayout and button were found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.group;
      ChipGroup group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.history;
      NestedScrollView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      // The id is search_edit; the Java field converts it to searchEdit.
      id = R.id.search_edit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as the coordinator field.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, appBarLayout, button,
          coordinator, group, history, searchEdit, tab, tag, toolbar, viewPager);
    }
    // The resource name of the missing id becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 24).concat(missingId));
  }

  // Decodes a hex-encoded string with a chained XOR.
  public static String stringDecrypt(String str, int key) {
    try {
      // One byte is produced per two characters; a leftover odd character does not contribute.
      int length = str.length() / 2;
      char[] chars = str.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        int charIndex = index * 2;
        // The first character of each pair supplies the high four bits, shifted left by four.
        int high = "".indexOf(chars[charIndex]) << 4;
        bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
      }
      // The mask mixes key with this class's constant and is reused for every byte from index 1
      // on.
      byte mask = (byte) (key ^ 9);
      byte current = (byte) (bytes[0] ^ 1);
      bytes[0] = current;
      for (int index = 1; index < length; index++) {
        // Output i equals output i-1 XOR input i XOR mask, so the loop must run in order.
        current = (byte) (current ^ bytes[index] ^ mask);
        bytes[index] = current;
      }
      return new String(bytes, "");
    } catch (Exception exception) {
      // Failures are printed and turned into an empty string, so callers never see an exception
      // from this method.
      exception.printStackTrace();
      return "";
    }
  }
}
