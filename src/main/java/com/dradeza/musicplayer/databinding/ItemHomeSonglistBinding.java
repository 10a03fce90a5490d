/*
 * Binds the item_home_songlist layout, whose root is a MaterialCardView. The root contains an icon
 * card with an image, a MaterialButton listencnt and a name text view. Both inflate overloads
 * create the tree and pass it to bind. bind uses the root itself as cardview, then finds the four
 * children in order. If one is absent, it throws a NullPointerException with that child's resource
 * name instead of returning a partly filled binding.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dradeza.musicplayer.R;

public final class ItemHomeSonglistBinding implements ViewBinding {
  /**
   * getRoot returns this card type, matching the layout's root element.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView; bind sets both from the root.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView image;

  /**
   * A MaterialButton, not a text view, so code filling this row sets its text through the button.
   */
  @NonNull
  public final MaterialButton listencnt;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Private; bind is the only caller, so every field is non-null.
   */
  private ItemHomeSonglistBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull MaterialCardView iconCard,
      @NonNull AppCompatImageView image, @NonNull MaterialButton listencnt,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.iconCard = iconCard;
    this.image = image;
    this.listencnt = listencnt;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSonglistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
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
        byte mask = (byte) (key ^ 61);
        bytes[0] = (byte) (bytes[0] ^ 10);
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
  public static ItemHomeSonglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching manually gives the card layout params for that parent and
    // still returns the card itself; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_home_songlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSonglistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not searched for, so no id is set for it; a root that is not a
      // MaterialCardView throws ClassCastException here.
      MaterialCardView cardview = (MaterialCardView) rootView;

      // id is updated before each of the four lookups, in the order icon_card, image, listencnt,
      // name, so a break reports the first one missing.
      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.listencnt;
      MaterialButton listencnt = ViewBindings.findChildViewById(rootView, id);
      if (listencnt == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardview.
      return new ItemHomeSonglistBinding((MaterialCardView) rootView, cardview, iconCard, image,
          listencnt, name);
    }
    // Reached only after a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 123).concat(missingId));
  }
}
