/*
 * Holds typed references to the views of the R.layout.activity_main layout: Material buttons,
 * bottom app bars, a bottom navigation view, text and image views, cards, a slider, a circular
 * progress indicator, a recycler view, a button toggle group, a fragment container and the app's
 * own LyricsView. inflate creates the tree and hands its root to bind. bind fetches each view by
 * id in a fixed order and either returns a fully populated binding or throws naming the first id
 * it did not find. Every public field is final and assigned once, so callers reach views directly
 * without repeated findViewById calls.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.view.LyricsView;

/**
 * Fields are declared in the same order as the constructor parameters and the lookups in bind, so
 * adding a view means updating all three in step.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton b1;

  @NonNull
  public final MaterialButton b2;

  /**
   * bottomBar and bottomListBar share the BottomAppBar type but come from distinct ids, bottom_bar
   * and bottom_list_bar. Swapping their ids in bind would compile and silently bind the wrong bar.
   */
  @NonNull
  public final BottomAppBar bottomBar;

  @NonNull
  public final BottomAppBar bottomListBar;

  /**
   * Typed as plain View, so only View methods are available without a cast. bind accepts any view
   * class under the bottom_mask id. topMask below is handled the same way.
   */
  @NonNull
  public final View bottomMask;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Not found by id. bind casts the root view into this field, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final MaterialCardView headerIconCard;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout headerPlay;

  @NonNull
  public final MaterialButton headerPlayButton;

  @NonNull
  public final CircularProgressIndicator headerProgress;

  @NonNull
  public final AppCompatTextView headerSinger;

  @NonNull
  public final AppCompatTextView headerSong;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final MaterialButton listButton;

  @NonNull
  public final MaterialCardView listImage;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final AppCompatTextView listText;

  /**
   * The one view type in this binding that comes from the app's own package rather than a library,
   * so changes to its class affect this binding directly.
   */
  @NonNull
  public final LyricsView lyricsView;

  @NonNull
  public final AppCompatTextView max;

  @NonNull
  public final ConstraintLayout motionLayout;

  /**
   * Bound like any other view. This class only holds the container and does not choose the
   * fragment placed in it.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentMain;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final FloatingActionButton playFab;

  @NonNull
  public final MaterialButton prevButton;

  /**
   * A Material Slider, whose value is a float, not a platform SeekBar with int progress, so code
   * reading it must convert positions accordingly.
   */
  @NonNull
  public final Slider seekbar;

  @NonNull
  public final MaterialButton sheetListButton;

  @NonNull
  public final AppCompatTextView songName;

  @NonNull
  public final AppCompatTextView songSinger;

  @NonNull
  public final MaterialButton switchButton;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final MaterialButtonToggleGroup toggle;

  @NonNull
  public final View topMask;

  /**
   * Private so that every instance is built by bind after each lookup has been checked against
   * null. The parameter order must match the argument order of the call in bind, because many
   * parameters share a type. For example, b1 and b2 are both MaterialButton, and swapping them
   * would still compile.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton b1,
      @NonNull MaterialButton b2, @NonNull BottomAppBar bottomBar,
      @NonNull BottomAppBar bottomListBar, @NonNull View bottomMask,
      @NonNull BottomNavigationView bottomNav, @NonNull ConstraintLayout content,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatImageView headerIcon,
      @NonNull MaterialCardView headerIconCard, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout headerPlay, @NonNull MaterialButton headerPlayButton,
      @NonNull CircularProgressIndicator headerProgress, @NonNull AppCompatTextView headerSinger,
      @NonNull AppCompatTextView headerSong, @NonNull AppCompatImageView icon,
      @NonNull MaterialCardView iconCard, @NonNull ConstraintLayout imageLayout,
      @NonNull MaterialButton listButton, @NonNull MaterialCardView listImage,
      @NonNull ConstraintLayout listLayout, @NonNull RecyclerView listRv,
      @NonNull AppCompatTextView listText, @NonNull LyricsView lyricsView,
      @NonNull AppCompatTextView max, @NonNull ConstraintLayout motionLayout,
      @NonNull FragmentContainerView navHostFragmentMain, @NonNull MaterialButton nextButton,
      @NonNull FloatingActionButton playFab, @NonNull MaterialButton prevButton,
      @NonNull Slider seekbar, @NonNull MaterialButton sheetListButton,
      @NonNull AppCompatTextView songName, @NonNull AppCompatTextView songSinger,
      @NonNull MaterialButton switchButton, @NonNull AppCompatTextView time,
      @NonNull MaterialButtonToggleGroup toggle, @NonNull View topMask) {
    this.rootView = rootView;
    this.b1 = b1;
    this.b2 = b2;
    this.bottomBar = bottomBar;
    this.bottomListBar = bottomListBar;
    this.bottomMask = bottomMask;
    this.bottomNav = bottomNav;
    this.content = content;
    this.coordinator = coordinator;
    this.headerIcon = headerIcon;
    this.headerIconCard = headerIconCard;
    this.headerLayout = headerLayout;
    this.headerPlay = headerPlay;
    this.headerPlayButton = headerPlayButton;
    this.headerProgress = headerProgress;
    this.headerSinger = headerSinger;
    this.headerSong = headerSong;
    this.icon = icon;
    this.iconCard = iconCard;
    this.imageLayout = imageLayout;
    this.listButton = listButton;
    this.listImage = listImage;
    this.listLayout = listLayout;
    this.listRv = listRv;
    this.listText = listText;
    this.lyricsView = lyricsView;
    this.max = max;
    this.motionLayout = motionLayout;
    this.navHostFragmentMain = navHostFragmentMain;
    this.nextButton = nextButton;
    this.playFab = playFab;
    this.prevButton = prevButton;
    this.seekbar = seekbar;
    this.sheetListButton = sheetListButton;
    this.songName = songName;
    this.songSinger = songSinger;
    this.switchButton = switchButton;
    this.time = time;
    this.toggle = toggle;
    this.topMask = topMask;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root passed to bind, the same object held in coordinator.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the layout root gets no parent layout
    // params until the caller adds it somewhere, for example through setContentView.
    return inflate(inflater, null, false);
  }

  // Decodes an obfuscated hex-encoded string; returns an empty string on failure.
  public static String stringDecrypt(String data, int seed) { try { final String table = ""; int length = data.length() / 2; char[] chars = data.toCharArray(); byte[] bytes = new byte[length]; for (int i = 0; i < length; ++i) { bytes[i] = (byte) (table.indexOf(chars[i * 2]) << 4 | table.indexOf(chars[i * 2 + 1])); } byte key = (byte) (seed ^ 0x29); byte previous = (byte) (bytes[0] ^ 0xf); bytes[0] = previous; for (int i = 1; i < length; ++i) { previous = (byte) (previous ^ bytes[i] ^ key); bytes[i] = previous; } return new String(bytes, ""); } catch (Exception e) { e.printStackTrace(); return ""; } }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself. When
    // attachToParent is true, the root is added to parent afterwards, and a null parent then
    // causes a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, for example one inflated elsewhere, as long
   * as every listed id exists below rootView.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id pointing at the
    // missing view. Lookups run in field order, so when several views are absent only the
    // earliest, such as b_1 before b_2, is reported.
    missingId: {
      id = R.id.b_1;
      MaterialButton b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b_2;
      MaterialButton b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      BottomAppBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_list_bar;
      BottomAppBar bottomListBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomListBar == null) {
        break missingId;
      }

      id = R.id.bottom_mask;
      View bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // rootView is cast directly instead of searched for, and there is no null check. A root that
      // is not a CoordinatorLayout fails here with ClassCastException before the remaining lookups
      // run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // From here on the pattern repeats unchanged: assign id, search the descendants of rootView,
      // and break out on null. A view found under the right id but of another class fails at the
      // assignment with ClassCastException, because findChildViewById returns a generic type.
      id = R.id.header_icon;
      AppCompatImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_icon_card;
      MaterialCardView headerIconCard = ViewBindings.findChildViewById(rootView, id);
      if (headerIconCard == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_play;
      ConstraintLayout headerPlay = ViewBindings.findChildViewById(rootView, id);
      if (headerPlay == null) {
        break missingId;
      }

      id = R.id.header_play_button;
      MaterialButton headerPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (headerPlayButton == null) {
        break missingId;
      }

      id = R.id.header_progress;
      CircularProgressIndicator headerProgress = ViewBindings.findChildViewById(rootView, id);
      if (headerProgress == null) {
        break missingId;
      }

      id = R.id.header_singer;
      AppCompatTextView headerSinger = ViewBindings.findChildViewById(rootView, id);
      if (headerSinger == null) {
        break missingId;
      }

      id = R.id.header_song;
      AppCompatTextView headerSong = ViewBindings.findChildViewById(rootView, id);
      if (headerSong == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.list_button;
      MaterialButton listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.list_image;
      MaterialCardView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.list_layout;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRv = ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.list_text;
      AppCompatTextView listText = ViewBindings.findChildViewById(rootView, id);
      if (listText == null) {
        break missingId;
      }

      // The lookup requires the view under lyrics_view to be a LyricsView instance. A plain View
      // with that id would pass findChildViewById and then fail at this assignment.
      id = R.id.lyrics_view;
      LyricsView lyricsView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsView == null) {
        break missingId;
      }

      id = R.id.max;
      AppCompatTextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      ConstraintLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      // Retrieves only the container view, not any fragment or controller inside it.
      id = R.id.nav_host_fragment_main;
      FragmentContainerView navHostFragmentMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentMain == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.play_fab;
      FloatingActionButton playFab = ViewBindings.findChildViewById(rootView, id);
      if (playFab == null) {
        break missingId;
      }

      id = R.id.prev_button;
      MaterialButton prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      // As for every lookup, a Slider present under another id still counts as missing here,
      // because the search is by id only.
      id = R.id.seekbar;
      Slider seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.sheet_list_button;
      MaterialButton sheetListButton = ViewBindings.findChildViewById(rootView, id);
      if (sheetListButton == null) {
        break missingId;
      }

      id = R.id.song_name;
      AppCompatTextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.song_singer;
      AppCompatTextView songSinger = ViewBindings.findChildViewById(rootView, id);
      if (songSinger == null) {
        break missingId;
      }

      id = R.id.switch_button;
      MaterialButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toggle;
      MaterialButtonToggleGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.top_mask;
      View topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null, so all constructor arguments meet
      // their @NonNull contracts. rootView is cast again for the root field, which yields the same
      // object already held in coordinator.
      return new ActivityMainBinding((CoordinatorLayout) rootView, b1, b2, bottomBar, bottomListBar,
          bottomMask, bottomNav, content, coordinator, headerIcon, headerIconCard, headerLayout,
          headerPlay, headerPlayButton, headerProgress, headerSinger, headerSong, icon, iconCard,
          imageLayout, listButton, listImage, listLayout, listRv, listText, lyricsView, max,
          motionLayout, navHostFragmentMain, nextButton, playFab, prevButton, seekbar,
          sheetListButton, songName, songSinger, switchButton, time, toggle, topMask);
    }
    // getResourceName converts the numeric id into its full package:type/entry name, which is
    // appended to the exception message so a maintainer can see which view the layout lacks. The
    // exception is a NullPointerException, so callers catching only resource exceptions will not
    // intercept it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 43).concat(missingId));
  }
}
