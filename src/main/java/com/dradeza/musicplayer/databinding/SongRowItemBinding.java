/*
 * Wraps one inflated song_row_item layout, holding typed references to its eight child views and
 * its LinearLayoutCompat root so callers can reach them without repeated lookups. inflate builds
 * the view tree, attaches it if asked, and hands it to bind. bind looks up every child id and
 * calls the private constructor only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id. stringDecrypt turns hex-coded, XOR-chained
 * text into a string and supplies that message's prefix.
 */
package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dradeza.musicplayer.R;

public final class SongRowItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final View grayBackground;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final ImageView itemArtworkView;
    @NonNull
    public final TextView sizeView;
    @NonNull
    public final TextView titleView;

    private SongRowItemBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull MaterialCardView card,
            @NonNull TextView durationView,
            @NonNull View grayBackground,
            @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart,
            @NonNull ImageView itemArtworkView,
            @NonNull TextView sizeView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.card = card;
        this.durationView = durationView;
        this.grayBackground = grayBackground;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.itemArtworkView = itemArtworkView;
        this.sizeView = sizeView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SongRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SongRowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always passed as false so inflate returns the layout's own root rather
        // than the parent; the parent here only supplies layout params.
        View root = inflater.inflate(R.layout.song_row_item, parent, false);
        if (attachToParent) {
            // Attaching needs a parent, so attachToParent true with a null parent fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SongRowItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup first stores its id, so breaking out leaves the id of the failed lookup for
        // the message built after the block.
        missingId:
        {
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.duration_view;
            TextView durationView = ViewBindings.findChildViewById(rootView, id);
            if (durationView == null) {
                break missingId;
            }

            id = R.id.gray_background;
            View grayBackground = ViewBindings.findChildViewById(rootView, id);
            if (grayBackground == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.item_artwork_view;
            ImageView itemArtworkView = ViewBindings.findChildViewById(rootView, id);
            if (itemArtworkView == null) {
                break missingId;
            }

            id = R.id.size_view;
            TextView sizeView = ViewBindings.findChildViewById(rootView, id);
            if (sizeView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded, so no field of the binding is ever
            // null.
            return new SongRowItemBinding((LinearLayoutCompat) rootView, card, durationView,
                    grayBackground, guidelineEnd, guidelineStart, itemArtworkView, sizeView,
                    titleView);
        }
        // getResourceName gives the full package:type/entry name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(stringDecrypt("",54).concat(missingId));
    }

    public static String stringDecrypt(String encrypted, int key) {
        // Decodes the hex text, then undoes the chained XOR.
        try {

            // Two hex characters make one byte, so an odd trailing character is ignored.
            int len = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                int index = i * 2;
                // The first character's position in the lookup string becomes the high four bits,
                // the second's the low four.
                int hemibyte = "".indexOf(chars[index]) << 4;
                hemibyte |= "".indexOf(chars[index + 1]);
                data[i] = (byte) hemibyte;
            }
            // With key 54 the mask is 54 ^ 7 = 49 (0x31).
            byte mask = (byte) (key ^ 7);
            // Only the first byte uses the fixed 0x15 rather than the mask.
            byte previous = (byte) (data[0] ^ 0x15);
            data[0] = previous;
            for (int i = 1; i < len; i++) {
                // Each output byte depends on the previous output: for raw bytes a, b the result
                // is a ^ 0x15, then (a ^ 0x15) ^ b ^ mask.
                previous = (byte) (previous ^ data[i] ^ mask);
                data[i] = previous;
            }

            return new String(data, "");

        } catch (Exception e) {
            // Any failure, such as input too short to give a first byte, is printed and the
            // fallback string returned instead of throwing.
            e.printStackTrace();
            return "";
        }
    }
}
