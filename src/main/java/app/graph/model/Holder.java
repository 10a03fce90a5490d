/*
 * Holds two constants created at class load: itself, and a listener constructed with null.
 */
package app.graph.model;

import com.dradeza.musicplayer.ui.search.SearchSongItemClickListener;

public final class Holder {
   public static final Holder INSTANCE = new Holder();
   public static final SearchSongItemClickListener SINGLETON = new SearchSongItemClickListener(null);
}
