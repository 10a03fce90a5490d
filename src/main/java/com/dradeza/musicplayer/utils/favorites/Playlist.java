/*
 * Mutable record of one playlist that PlaylistManager stores and reloads through Gson.
 */
package com.dradeza.musicplayer.utils.favorites;

import java.util.ArrayList;

public final class Playlist {
    public String name;
    public String label;
    public long createdAt;
    public ArrayList<FavoriteSong> songs;
}
