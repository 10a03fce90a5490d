/*
 * Converts stream elements to strings: kind 0 reads a Playlist's label, and any other kind formats
 * an Integer in decimal, e.g. 7 gives "7".
 */
package com.dradeza.musicplayer.ui.bang;

import com.dradeza.musicplayer.utils.favorites.Playlist;

import java.util.function.Function;


public final class BangItemMapper implements Function {
    public final int kind;

    public BangItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return ((Playlist) obj).label;
            default:
                return String.valueOf((Integer) obj);
        }
    }
}
