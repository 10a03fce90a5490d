/*
 * Holds a card item's child views: text fields, an icon container, an image and a more button. The
 * card itself is reused as the cardview field. inflate builds the tree detached and attaches it
 * only on request; bind resolves six children in order. bind throws with the first missing child's
 * resource name, and stringDecrypt builds the text before that name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemBanglistBinding implements ViewBinding {
  /**
   * Also exposed as the public cardview field: both refer to the root card.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Not looked up by id; bind sets it to the root view itself. A lookup for this name therefore
   * never fails in bind.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final ConstraintLayout iconCard;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView text2;

  /**
   * Private, so bind is the only caller. The first two arguments are the same object when called
   * from bind.
   */
  private ItemBanglistBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
      @NonNull ConstraintLayout iconCard, @NonNull AppCompatImageView image,
      @NonNull MaterialButton more, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView text2) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.more = more;
    this.name = name;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBanglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Reads the message two characters at a time into bytes, masks the first with 0x04, and XORs
   * each later byte with the decoded byte before it and the key. Here the key is mixed with 0x3c:
   * bind's 63 becomes 0x3f ^ 0x3c = 0x03. Any exception is printed and turns into an empty result.
   */
  public static String stringDecrypt(String message, int key) {
    try {
      int len = message.length() / 2;
      char[] chars = message.toCharArray();
      
      key = key ^ 0x3c;
      byte[] result = new byte[len];
      for (int i = 0; i < len; i++) {
        result[i] = (byte) (("" .
            indexOf(chars[i * 2]) << 4) | ("".indexOf(chars[i * 2 + 1])));
      }
      result[0] = (byte) (result[0] ^ 0x04);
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
  public static ItemBanglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is handled separately so bind always
    // gets the inflated root back.
    View root = inflater.inflate(2131427401, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBanglistBinding bind(@NonNull View rootView) {
    // Look up each child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with a
      // ClassCastException even if children are also missing.
      MaterialCardView cardview = (MaterialCardView) rootView;

      // From here each lookup records its id first, so after a break the error names exactly the
      // child that was absent.
      id = 2131230884;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131231023;
      ConstraintLayout iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = 2131231028;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131231108;
      MaterialButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = 2131231140;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131231349;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = 2131231350;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root and cardview arguments here are the same card.
      return new ItemBanglistBinding((MaterialCardView) rootView, cardview, content, iconCard,
          image, more, name, text, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the failed id is appended to the text built with key 63.
    throw new NullPointerException(stringDecrypt("", 63).concat(missingId));
  }
}
