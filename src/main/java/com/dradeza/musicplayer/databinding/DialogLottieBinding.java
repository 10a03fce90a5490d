/*
 * Wraps the views of the dialog_lottie layout so callers get typed, non-null references to its two
 * buttons, button group, card, content area, animation view and two text views. Both inflate
 * overloads build the view tree from the layout and hand it to bind. bind looks up each child by
 * id in a fixed order and throws, naming the first id it cannot find. An instance holds only final
 * references captured at bind time, so later changes to the view tree are not reflected in it.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.dradeza.musicplayer.R;

public final class DialogLottieBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to ConstraintLayout, so this is
   * never another view type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButtonGroup buttonLayout;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which keeps every
   * field non-null.
   */
  private DialogLottieBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialButtonGroup buttonLayout,
      @NonNull MaterialCardView card, @NonNull ConstraintLayout contentLayout,
      @NonNull LottieAnimationView lottie, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.buttonLayout = buttonLayout;
    this.card = card;
    this.contentLayout = contentLayout;
    this.lottie = lottie;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent is still used for layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_lottie, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLottieBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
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

      id = R.id.button_layout;
      MaterialButtonGroup buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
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

      return new DialogLottieBinding((ConstraintLayout) rootView, button1, button2, buttonLayout,
          card, contentLayout, lottie, subTitle, title);
    }
    // Turns the numeric id left behind by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined with that name, so a missing view fails here at bind time
    // instead of leaving a null field.
    throw new NullPointerException(stringDecrypt("",122).concat(missingId));
  }
  // Decodes a hex string whose bytes are XOR-chained with a key derived from date.
  public static String stringDecrypt(String str1,int date) {
    try {
      // k advances two characters per byte, so a string of odd length loses its last character.
      int i, k = 0;
      byte[] bytes1 = new byte[str1.length() / 2];
      char[] str2c = str1.toCharArray();
      for (i = 0; i < bytes1.length; i++) {
        // The first character of each pair supplies the high four bits and the second the low four
        // bits of one byte.
        bytes1[i] = (byte) (("".indexOf(str2c[k++]) << 4) | "".indexOf(str2c[k++]));
      }
      // The key mixes a fixed constant with the low byte of date, so the caller's second argument
      // selects the key.
      byte key = (byte) (0xe ^ date);
      // The first byte is undone with a fixed mask only, since it has no earlier byte to chain
      // with.
      bytes1[0] ^= 0x5f;
      for (i = 1; i < bytes1.length; i++) {
        // Each byte is XORed with the key and with the already decoded byte before it, so decoding
        // must run front to back.
        bytes1[i] ^= bytes1[i - 1] ^ key;
      }
      return new String(bytes1,"");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
}
