package com.dradeza.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradeza.musicplayer.R;

public final class FragmentBanglistBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rv;

    private FragmentBanglistBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBanglistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBanglistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_banglist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBanglistBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(stringDecrypt("",
                    115));
        }

        RecyclerView rv = (RecyclerView) rootView;

        return new FragmentBanglistBinding((RecyclerView) rootView, rv);
    }

    // Decodes a hex-encoded string whose bytes are chained with an XOR key.
    public static String stringDecrypt(String s, int i) {
        byte[] bytes;
        String charsetName = "";
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            String alphabet = "";
            bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                bytes[index] = (byte) ((alphabet.indexOf(chars[pos]) << 4) | alphabet.indexOf(chars[pos + 1]));
            }
            i = (byte) (i ^ 102);
            bytes[0] = (byte) (bytes[0] ^ '\u0002');
            for (int index = 1; index < length; index++) {
                bytes[index] = (byte) (i ^ (bytes[index] ^ bytes[index - 1]));
            }
            return new String(bytes, charsetName);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
