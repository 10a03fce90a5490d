/*
 * Wraps the item_search_song layout, whose card root holds six child views that are found once and
 * kept as typed final fields. Callers get an instance from either inflate overload or from bind on
 * an existing view; all routes go through bind. bind looks up content, icon_card, image, more,
 * name and original in order, returns a new binding when all are present, and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class ItemSearchSongBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the root card, filled in bind by casting rootView.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  /**
   * Typed as MaterialCardView here; a view of another type under icon_card makes bind throw
   * ClassCastException.
   */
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

  private ItemSearchSongBinding(@NonNull MaterialCardView rootView,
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
  public static ItemSearchSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the card root; when attachToParent is true the
    // card is added to parent afterwards, which must then not be null.
    View root = inflater.inflate(R.layout.item_search_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSongBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; its value when the block breaks is the first missing
    // child.
    int id;
    missingId: {
      // Cast of the root happens first, so a root that is not a MaterialCardView fails before any
      // child lookup.
      MaterialCardView cardview = (MaterialCardView) rootView;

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

      // Reached only after every lookup returned a view; rootView is passed both as the private
      // root and as cardview.
      return new ItemSearchSongBinding((MaterialCardView) rootView, cardview, content, iconCard,
          image, more, name, original);
    }
    // Appends the missing id's package:type/entry name to a prefix from stringDecrypt with key 61
    // and throws rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",61).concat(missingId));
  }

    // Decodes a hex string and undoes a chained XOR over its bytes.
    public static String stringDecrypt(java.lang.String hex, int key) {
      try {
          // One byte per two hex characters; a final unpaired character is ignored.
          int length = hex.length() / 2;
          char[] hexChars = hex.toCharArray();
          byte[] bytes = new byte[length];
      
          for (int i = 0; i < length; ++i) {
              int idx1 = i * 2;
              // The index of each character in the lookup string supplies a nibble, high nibble
              // from the first character of the pair.
              int idx2 = "".indexOf(hexChars[idx1]) << 4;
              int idx3 = "".indexOf(hexChars[idx1 + 1]);
              bytes[i] = (byte) (idx2 | idx3);
          }
      
          // keyByte combines the key with this class's constant, while the first byte is unmasked
          // with a separate constant because it has no predecessor.
          byte keyByte = (byte) (key ^ 0x4c);
          bytes[0] = (byte) (bytes[0] ^ 0x70);
      
          for (int i = 1; i < bytes.length; ++i) {
              // Chained unmasking with the already-decoded previous byte, so order matters.
              bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ keyByte);
          }
      
          return new String(bytes, "");
      } catch (Exception ex) {
          // A decoding failure is printed and an empty string is returned.
          ex.printStackTrace();
          return "";
      }
    }
  
}
