package app.graph.model;

import com.dradeza.musicplayer.ui.search.SourceList;

public interface Registry {
   /**
    * This is the same SourceList as Holder.SINGLETON and is assigned once, when Registry is
    * initialized.
    */
   SourceList source = begin();

   static SourceList begin() {
      // touches the holder so ChoiceClickListener is initialized first
      ChoiceClickListener.HOLDER.getClass();
      return Holder.SINGLETON;
   }
}
