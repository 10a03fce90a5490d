package com.dradeza.musicplayer.utils.favorites;

/**
 * A song in a playlist; two songs are equal when their ids are equal.
 */
public final class FavoriteSong {
    public final String songId;
    public final String title;
    public final String artist;

    public FavoriteSong(String songId, String title, String artist) {
        this.songId = songId;
        this.title = title;
        this.artist = artist;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FavoriteSong that = (FavoriteSong) o;
        // Only songId decides equality, so title and artist differences are ignored. songId must
        // be non-null, or equals and hashCode throw.
        return songId.equals(that.songId);
    }

    @Override
    public int hashCode() {
        return songId.hashCode();
    }
}
