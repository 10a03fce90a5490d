/*
 * Inflates or wraps the item_music_love_list layout and keeps typed references to its card root
 * and eight child views, so callers read fields instead of searching the view tree. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and builds the instance
 * only when every lookup succeeds. The first id that is not found is turned into its resource name
 * and reported in a NullPointerException. All fields are final and set once by the private
 * constructor, so an instance can only come from bind.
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
import com.dradeza.musicplayer.R;

public final class ItemMusicLoveListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView: bind casts the root itself to fill this field, so it is exposed
   * publicly while rootView stays private behind getRoot.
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
  public final MaterialButton love;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView text2;

  private ItemMusicLoveListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
      @NonNull ConstraintLayout iconCard, @NonNull AppCompatImageView image,
      @NonNull MaterialButton love, @NonNull MaterialButton more, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView text2) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.love = love;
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
  public static ItemMusicLoveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicLoveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand below, so the returned
    // view is the inflated card rather than the parent, which is what bind needs; when
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_music_love_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicLoveListBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break out of the labelled block it names exactly the
    // first child that was missing.
    int id;
    missingId: {
      // The root must itself be a MaterialCardView, otherwise this cast throws ClassCastException
      // before any child is looked up.
      MaterialCardView cardview = (MaterialCardView) rootView;

      id = R.id.content;
      // Lookups run in the order content, icon_card, image, love, more, name, text, text2, so if
      // both image and love are absent, id still holds R.id.image when the block is left.
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_card;
      ConstraintLayout iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.love;
      MaterialButton love = ViewBindings.findChildViewById(rootView, id);
      if (love == null) {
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

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the same root object is passed
      // twice, as the private root and as cardview.
      return new ItemMusicLoveListBinding((MaterialCardView) rootView, cardview, content, iconCard,
          image, love, more, name, text, text2);
    }
    // Converts the missing id to its full package:type/entry name and appends it to a prefix from
    // stringDecrypt with key 30; bind never returns null and throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",30).concat(missingId));
  }

    // Decodes a hex string and undoes a chained XOR over its bytes.
    public static String stringDecrypt(java.lang.String hex, int key) {
      try {
          // Two hex characters make one byte, so a trailing odd character is ignored.
          int length = hex.length() / 2;
          char[] hexChars = hex.toCharArray();
          byte[] bytes = new byte[length];
      
          for (int i = 0; i < length; ++i) {
              int idx1 = i * 2;
              // A character's position in the lookup string gives its four-bit value; the first
              // character of each pair goes into the high nibble.
              int idx2 = "".indexOf(hexChars[idx1]) << 4;
              int idx3 = "".indexOf(hexChars[idx1 + 1]);
              bytes[i] = (byte) (idx2 | idx3);
          }
      
          // keyByte mixes the caller's key with a fixed constant; the first byte has no
          // predecessor, so it is unmasked with its own constant instead.
          byte keyByte = (byte) (key ^ 0x17);
          bytes[0] = (byte) (bytes[0] ^ 0x22);
      
          for (int i = 1; i < bytes.length; ++i) {
              // Uses the previous byte after it has already been decoded, so the loop must run
              // front to back.
              bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ keyByte);
          }
      
          return new String(bytes, "");
      } catch (Exception ex) {
          // Any failure while decoding is printed and yields an empty string rather than
          // propagating to the caller.
          ex.printStackTrace();
          return "";
      }
    }
  
}
