package app.graph.model;

import com.dradeza.musicplayer.ui.search.SearchSongItemClickListener;

public interface Registry {
   /**
    * This is the same SearchSongItemClickListener as Holder.SINGLETON and is assigned once, when Registry is
    * initialized.
    */
   SearchSongItemClickListener source = begin();

   static SearchSongItemClickListener begin() {
      // touches the holder so ChoiceClickListener is initialized first
      ChoiceClickListener.HOLDER.getClass();
      return Holder.SINGLETON;
   }
}
