/*
 * Binds the fragment_home layout: a CoordinatorLayout root with an AppBarLayout, a SearchBar and a
 * ViewPager2. inflate builds the tree and passes its root to bind. bind looks up the three
 * children by id and keeps the root itself as coordinator. The first missing child stops bind with
 * a NullPointerException naming that resource.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;
import com.dradeza.musicplayer.R;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * The same object as rootView. bind fills it by casting the root rather than by an id lookup.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final SearchBar searchBar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Reached only from bind, after both the lookups and the root cast have succeeded.
     */
    private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinator,
            @NonNull SearchBar searchBar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinator = coordinator;
        this.searchBar = searchBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent to supply layout params.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false, then adds the root only when attachToParent is
     * true. In that case parent must be non-null.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Two lookups and then a third run in sequence, with the root cast in between. A null result
     * breaks out with id still set to that view, so the search_bar id is reported if the search
     * bar is missing. If the root is not a CoordinatorLayout, the cast throws ClassCastException,
     * but only once app_bar_layout has been found.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The cast is not checked against null, because the root was already used for the
            // first lookup.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.search_bar;
            SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentHomeBinding((CoordinatorLayout) rootView, appBarLayout, coordinator,
                    searchBar, viewPager);
        }
        // Converts the failing id to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("",
                32).concat(missingId));
    }

    // Decodes a hex-encoded string whose bytes are chained with an XOR key.
    public static String stringDecrypt(String s, int i) {
        byte[] bytes;
        String charsetName = "";
        try {
            // One byte is built from each pair of characters. A lone trailing character is
            // ignored.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            String alphabet = "";
            bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                bytes[index] = (byte) ((alphabet.indexOf(chars[pos]) << 4) | alphabet.indexOf(chars[pos + 1]));
            }
            // Combines the caller's key with this class's constant and narrows the result to a
            // byte.
            i = (byte) (i ^ '@');
            bytes[0] = (byte) (bytes[0] ^ '<');
            // Each byte is XORed with the key and with the already-transformed byte before it.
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
