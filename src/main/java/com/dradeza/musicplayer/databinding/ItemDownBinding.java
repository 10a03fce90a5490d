/*
 * Binds a card item's child views, with the card root reused as the cardview field. The children
 * are a button, file size and speed texts, an icon card, an image, a more button, a name and a
 * linear progress indicator. inflate creates the tree detached, attaches it if asked, then calls
 * bind. bind resolves seven children by id in a fixed order and throws with the first missing
 * one's resource name. stringDecrypt supplies the text before that name.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemDownBinding implements ViewBinding {
  /**
   * The card given to bind, also stored as cardview, and returned by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView fileSize;

  /**
   * A nested card found by id, not the root. Its id is the same number ItemBanglistBinding uses
   * for a ConstraintLayout, so the view type depends on which layout is bound.
   */
  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView imageview1;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView speed;

  /**
   * Private, so it is reached only from bind once every lookup has succeeded. rootView and
   * cardview are the same object.
   */
  private ItemDownBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView fileSize,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView imageview1,
      @NonNull MaterialButton more, @NonNull AppCompatTextView name,
      @NonNull LinearProgressIndicator progressBar, @NonNull AppCompatTextView speed) {
    this.rootView = rootView;
    this.button = button;
    this.cardview = cardview;
    this.fileSize = fileSize;
    this.iconCard = iconCard;
    this.imageview1 = imageview1;
    this.more = more;
    this.name = name;
    this.progressBar = progressBar;
    this.speed = speed;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Decodes two characters per byte, masks the first byte with 0x23, and chains each later byte
   * through the previous decoded byte and the key. The key is mixed with 0x5a, so bind's 96
   * becomes 0x60 ^ 0x5a = 0x3a. A failure is printed and returns an empty string.
   */
  public static String stringDecrypt(String message, int key) {
    try {
      int len = message.length() / 2;
      char[] chars = message.toCharArray();
      
      key = key ^ 0x5a;
      byte[] result = new byte[len];
      for (int i = 0; i < len; i++) {
        result[i] = (byte) (("" .
            indexOf(chars[i * 2]) << 4) | ("".indexOf(chars[i * 2 + 1])));
      }
      result[0] = (byte) (result[0] ^ 0x23);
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
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so bind receives the card root itself whether or not it is
    // added afterwards.
    View root = inflater.inflate(2131427403, parent, false);
    // attachToParent set to true needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownBinding bind(@NonNull View rootView) {
    // Look up each child; the first missing one is reported by its resource name.
    int id;
    // Only the button lookup comes before the cast below. A wrong root type with a missing button
    // reports the button through the exception instead of failing the cast.
    missingId: {
      id = 2131230845;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast here, between lookups, rather than looked up. A non-card root fails with
      // a ClassCastException once the button has been found.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = 2131230954;
      AppCompatTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = 2131231023;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = 2131231030;
      AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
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

      id = 2131231213;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131231296;
      AppCompatTextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // The first three arguments after the root include the same card twice, as rootView and
      // cardview.
      return new ItemDownBinding((MaterialCardView) rootView, button, cardview, fileSize, iconCard,
          imageview1, more, name, progressBar, speed);
    }
    // The kept id is the first one whose lookup returned null. Its resource name is appended to
    // the text built with key 96.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 96).concat(missingId));
  }
}
