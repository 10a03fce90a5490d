/*
 * Binds the dialog_music layout to an object holding typed, non-null references to its three
 * buttons, button group, content and header containers, header card, a text input with its edit
 * field, and two text views. inflate builds the tree from the layout resource, and bind resolves
 * all eleven child views by id, in declaration order, before creating the object. If any view is
 * missing, bind stops at that id and throws an exception carrying its resource name, so no
 * half-filled binding is ever returned. The fields are final and set once, so the binding reflects
 * the tree only as it was at bind time.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dradeza.musicplayer.R;

public final class DialogMusicBinding implements ViewBinding {
  /**
   * Root of the dialog tree, obtained by casting the view passed to bind; getRoot returns it to
   * whoever shows the dialog.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final MaterialButtonGroup buttonLayout;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final MaterialCardView headCard;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final TextInputEditText textInputEditText1;

  /**
   * Looked up by its own id, independently of textInputEditText1, so the layout must give both the
   * wrapper and the edit field an id.
   */
  @NonNull
  public final TextInputLayout textInputLayout1;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, and only once all eleven lookups have returned non-null views.
   */
  private DialogMusicBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialButton button3,
      @NonNull MaterialButtonGroup buttonLayout, @NonNull LinearLayoutCompat contentLayout,
      @NonNull MaterialCardView headCard, @NonNull ConstraintLayout headLayout,
      @NonNull AppCompatTextView subTitle, @NonNull TextInputEditText textInputEditText1,
      @NonNull TextInputLayout textInputLayout1, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.headCard = headCard;
    this.headLayout = headLayout;
    this.subTitle = subTitle;
    this.textInputEditText1 = textInputEditText1;
    this.textInputLayout1 = textInputLayout1;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent, when given, only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.dialog_music, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // Each step sets id before the lookup, so after a break it still names the view that was not
      // found.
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

      id = R.id.button3;
      MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_layout;
      MaterialButtonGroup buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.head_card;
      MaterialCardView headCard = ViewBindings.findChildViewById(rootView, id);
      if (headCard == null) {
        break missingId;
      }

      id = R.id.head_layout;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.textInputEditText1;
      TextInputEditText textInputEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText1 == null) {
        break missingId;
      }

      id = R.id.textInputLayout1;
      TextInputLayout textInputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout1 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogMusicBinding((ConstraintLayout) rootView, button1, button2, button3,
          buttonLayout, contentLayout, headCard, headLayout, subTitle, textInputEditText1,
          textInputLayout1, title);
    }
    // Converts the failing numeric id into its resource name so the exception message points at
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown here, so callers never receive a binding with an absent view.
    throw new NullPointerException(stringDecrypt("",81).concat(missingId));
  }
  // Decodes a hex string whose bytes are XOR-chained with a key derived from date.
  public static String stringDecrypt(String str1,int date) {
    try {
      int i, k = 0;
      // Two input characters make one byte; with an odd length the final character is ignored.
      byte[] bytes1 = new byte[str1.length() / 2];
      char[] str2c = str1.toCharArray();
      for (i = 0; i < bytes1.length; i++) {
        // The first character of each pair becomes the high nibble and the second the low nibble.
        bytes1[i] = (byte) (("".indexOf(str2c[k++]) << 4) | "".indexOf(str2c[k++]));
      }
      // The key is this file's constant combined with the low byte of date, so the second argument
      // changes every byte after the first.
      byte key = (byte) (0x53 ^ date);
      // The first byte is unmasked with a fixed value alone, since it has nothing before it to
      // chain with.
      bytes1[0] ^= 0x67;
      for (i = 1; i < bytes1.length; i++) {
        // Uses the previous byte after it has been decoded, so each output byte depends on all
        // bytes before it.
        bytes1[i] ^= bytes1[i - 1] ^ key;
      }
      return new String(bytes1,"");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
}
