/*
 * Binds the item_home_music layout, whose root is a MaterialCardView. The root holds an icon card
 * with an image, a more button and three text views: content, name and original. Both inflate
 * overloads create the tree and pass it to bind. bind takes the root itself as cardview and looks
 * up the six children in order. It returns an immutable instance when all are found, and otherwise
 * throws a NullPointerException naming the first missing id.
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

public final class ItemHomeMusicBinding implements ViewBinding {
  /**
   * The root here is a card, not a ConstraintLayout, so getRoot returns MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for it.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView original;

  /**
   * Private; only bind builds an instance, after every lookup succeeded.
   */
  private ItemHomeMusicBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView image,
      @NonNull MaterialButton more, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView original) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.more = more;
    this.name = name;
    this.original = original;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params and is not attached.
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
        byte mask = (byte) (key ^ 90);
        bytes[0] = (byte) (bytes[0] ^ 66);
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
  public static ItemHomeMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with attach false keeps the returned view the card root; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_home_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for cardview; the root is cast directly, and the cast throws
      // ClassCastException if the layout's root is not a MaterialCardView.
      MaterialCardView cardview = (MaterialCardView) rootView;

      // From here on, id is assigned before each search so a break leaves it naming the missing
      // child; the order is content, icon_card, image, more, name, original.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      id = R.id.more;
      MaterialButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.original;
      AppCompatTextView original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      // rootView and cardview are passed the same object, giving the root two field names.
      return new ItemHomeMusicBinding((MaterialCardView) rootView, cardview, content, iconCard,
          image, more, name, original);
    }
    // Only reached by a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 41).concat(missingId));
  }
}
