/*
 * Binds the fragment_bang_detail layout to typed fields. The root is a CoordinatorLayout holding
 * an app bar with a collapsing toolbar, an image, two titles, a pair of buttons, and a
 * SmartRefreshLayout with a RecyclerView. inflate builds the tree and hands its root to bind. bind
 * resolves twelve descendants in a fixed order and keeps them in final public fields. The first id
 * that finds no view ends the lookup and is thrown as a NullPointerException naming that resource.
 * The message prefix comes from stringDecrypt, whose key constants differ from those in the other
 * binding classes.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dradeza.musicplayer.R;

public final class FragmentBangDetailBinding implements ViewBinding {
    /**
     * The inflated root, exposed only through getRoot, which returns it already typed as
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Found under id appbar. Like every public view field here, it is assigned only by the
     * constructor, and bind calls that constructor only once all twelve lookups have succeeded.
     */
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final MaterialButton button1;

    @NonNull
    public final MaterialButton button2;

    @NonNull
    public final LinearLayoutCompat buttonLayout;

    /**
     * The CollapsingToolbarLayout found under id ctl. Only its declared type is relied on here.
     */
    @NonNull
    public final CollapsingToolbarLayout ctl;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final RecyclerView rv;

    /**
     * The SmartRefreshLayout found under id srl. It is a class from the scwang refresh library,
     * resolved by the same lookup as the standard views.
     */
    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final AppCompatTextView subTitle;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private so that bind is the only way to create a binding. That keeps every argument checked
     * for null before it is stored.
     */
    private FragmentBangDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull MaterialButton button1,
            @NonNull MaterialButton button2, @NonNull LinearLayoutCompat buttonLayout,
            @NonNull CollapsingToolbarLayout ctl, @NonNull AppCompatImageView image,
            @NonNull ConstraintLayout layout, @NonNull RecyclerView rv,
            @NonNull SmartRefreshLayout srl, @NonNull AppCompatTextView subTitle,
            @NonNull AppCompatTextView title, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.button1 = button1;
        this.button2 = button2;
        this.buttonLayout = buttonLayout;
        this.ctl = ctl;
        this.image = image;
        this.layout = layout;
        this.rv = rv;
        this.srl = srl;
        this.subTitle = subTitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Hands back the CoordinatorLayout given to bind, not a copy or a lookup.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and is left detached.
     */
    @NonNull
    public static FragmentBangDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false and attaches afterwards with addView. parent is
     * therefore required, not optional, whenever attachToParent is true.
     */
    @NonNull
    public static FragmentBangDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bang_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the views in declaration order, appbar first and toolbar last. If, say, image and
     * toolbar were both absent, the break at image would leave id holding the image id, so only
     * image would be reported. The root is cast to CoordinatorLayout only after all lookups
     * succeed.
     */
    @NonNull
    public static FragmentBangDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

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
            LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            // The collapsing toolbar's id is ctl, so an error for this view names that entry.
            id = R.id.ctl;
            CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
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

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentBangDetailBinding((CoordinatorLayout) rootView, appbar, button1,
                    button2, buttonLayout, ctl, image, layout, rv, srl, subTitle, title, toolbar);
        }
        // getResourceName expands the stored id into its full package:type/entry name for the
        // error text.
        String missingId = rootView.getResources().getResourceName(id);
        // The text from stringDecrypt is placed in front of the resource name to form the
        // exception message.
        throw new NullPointerException(stringDecrypt("",
                49).concat(missingId));
    }

    // Decodes a hex-encoded string whose bytes are chained with an XOR key.
    public static String stringDecrypt(String s, int i) {
        byte[] bytes;
        String charsetName = "";
        try {
            // Each byte takes two characters. Integer division drops an odd trailing character.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            String alphabet = "";
            bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                // The high nibble comes from the first character's position in alphabet and the
                // low nibble from the second's.
                bytes[index] = (byte) ((alphabet.indexOf(chars[pos]) << 4) | alphabet.indexOf(chars[pos + 1]));
            }
            // This class mixes the caller's key with its own constant before narrowing it to a
            // byte.
            i = (byte) (i ^ 0x5d);
            // The first byte is changed by a fixed constant only. The key takes part from the
            // second byte on.
            bytes[0] = (byte) (bytes[0] ^ 8);
            for (int index = 1; index < length; index++) {
                // The byte before this one has already been transformed, so the result depends on
                // left-to-right order.
                bytes[index] = (byte) (i ^ (bytes[index] ^ bytes[index - 1]));
            }
            return new String(bytes, charsetName);
        } catch (Exception e) {
            // Any exception is printed and an empty string is returned instead of being rethrown.
            e.printStackTrace();
            return "";
        }
    }
}
