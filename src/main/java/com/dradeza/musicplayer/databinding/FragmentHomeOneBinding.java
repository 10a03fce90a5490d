/*
 * Binds the fragment_home_one layout: a CoordinatorLayout root holding a SmartRefreshLayout and a
 * RecyclerView. inflate builds the tree and passes its root to bind. bind casts the root, looks up
 * the two views by id and stores all three in final fields. A missing view ends bind with a
 * NullPointerException naming its resource.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dradeza.musicplayer.R;

public final class FragmentHomeOneBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The same object as rootView, obtained by casting rather than by an id lookup.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout srl;

    /**
     * Private, so every instance comes from bind after both lookups have returned views.
     */
    private FragmentHomeOneBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView rv,
            @NonNull SmartRefreshLayout srl) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.rv = rv;
        this.srl = srl;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand below. A true
        // attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the other bindings, this one casts the root before any lookup. A root that is not a
     * CoordinatorLayout fails with ClassCastException before any id is checked. After the cast, rv
     * is looked up before srl, so if both are missing only the rv id is reported.
     */
    @NonNull
    public static FragmentHomeOneBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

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

            return new FragmentHomeOneBinding((CoordinatorLayout) rootView, coordinator, rv, srl);
        }
        // Expands the first missing id into its package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("",
                65).concat(missingId));
    }

    // Decodes a hex-encoded string whose bytes are chained with an XOR key.
    public static String stringDecrypt(String s, int i) {
        byte[] bytes;
        String charsetName = "";
        try {
            // Half the input length, because two characters form one byte.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            String alphabet = "";
            bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                bytes[index] = (byte) ((alphabet.indexOf(chars[pos]) << 4) | alphabet.indexOf(chars[pos + 1]));
            }
            // The key is mixed with this class's constant and narrowed to a byte.
            i = (byte) (i ^ 3);
            bytes[0] = (byte) (bytes[0] ^ '<');
            // Chained left to right. Each byte also depends on the transformed byte before it.
            for (int index = 1; index < length; index++) {
                bytes[index] = (byte) (i ^ (bytes[index] ^ bytes[index - 1]));
            }
            return new String(bytes, charsetName);
        } catch (Exception e) {
            // Any exception is printed and an empty string is returned.
            e.printStackTrace();
            return "";
        }
    }
}
