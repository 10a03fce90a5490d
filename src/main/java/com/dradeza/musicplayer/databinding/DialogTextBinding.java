/*
 * Binds the dialog_text layout to typed fields. Either inflate method builds the view tree and
 * passes its root to bind. bind looks up eight descendants by id, in a fixed order, and stores
 * them with the ConstraintLayout root in final fields. The first view it cannot find stops the
 * lookup. That view's id becomes a resource name in the thrown NullPointerException's message,
 * after a prefix built by stringDecrypt. Instances exist only through bind, so each public field
 * of a returned binding holds a view that was actually found.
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
import com.dradeza.musicplayer.R;

public final class DialogTextBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, so callers get the whole tree without
     * reaching into the constructor's arguments.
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
    public final AppCompatTextView content;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final MaterialCardView headCard;

    @NonNull
    public final ConstraintLayout headLayout;

    @NonNull
    public final AppCompatTextView title;

    private DialogTextBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button1,
            @NonNull MaterialButton button2, @NonNull MaterialButtonGroup buttonLayout,
            @NonNull AppCompatTextView content, @NonNull LinearLayoutCompat contentLayout,
            @NonNull MaterialCardView headCard, @NonNull ConstraintLayout headLayout,
            @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.buttonLayout = buttonLayout;
        this.content = content;
        this.contentLayout = contentLayout;
        this.headCard = headCard;
        this.headLayout = headLayout;
        this.title = title;
    }

    /**
     * Returns the same object bind received, already narrowed to ConstraintLayout, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static DialogTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false, so parent only shapes the root's layout params,
     * then adds the root by hand when asked. parent must be non-null whenever attachToParent is
     * true, since addView is called on it.
     */
    @NonNull
    public static DialogTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run inside the labeled block. A null result breaks out with id still holding the
     * failing id, so only the first missing view is named. The cast of the root to
     * ConstraintLayout comes after every lookup and throws ClassCastException if the root is some
     * other type.
     */
    @NonNull
    public static DialogTextBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.button_1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button_2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button_layout;
            MaterialButtonGroup buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.content;
            AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.contentLayout;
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

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DialogTextBinding((ConstraintLayout) rootView, button1, button2,
                    buttonLayout, content, contentLayout, headCard, headLayout, title);
        }
        // getResourceName turns the integer id into its package:type/entry form, so a missing
        // title view is reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("",
                70).concat(missingId));
    }

    // Decodes a hex-encoded string whose bytes are chained with an XOR key.
    public static String stringDecrypt(String s, int i) {
        byte[] bytes;
        String charsetName = "";
        try {
            // Two input characters make one byte. Each character becomes a nibble, its position in
            // alphabet. An odd trailing character is dropped by the integer division.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            String alphabet = "";
            bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                bytes[index] = (byte) ((alphabet.indexOf(chars[pos]) << 4) | alphabet.indexOf(chars[pos + 1]));
            }
            // The caller's key is first mixed with a constant of this class and narrowed to a
            // signed byte.
            i = (byte) (i ^ 49);
            bytes[0] = (byte) (bytes[0] ^ '3');
            // Each later byte is XORed with the key and with the byte before it, already
            // transformed. Because of that chaining the loop must run left to right.
            for (int index = 1; index < length; index++) {
                bytes[index] = (byte) (i ^ (bytes[index] ^ bytes[index - 1]));
            }
            return new String(bytes, charsetName);
        } catch (Exception e) {
            // Any exception while building the bytes or the string is printed and turned into an
            // empty string, so callers never see an exception from here.
            e.printStackTrace();
            return "";
        }
    }
}
