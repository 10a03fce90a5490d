package app.graph.model;

import com.dradeza.musicplayer.utils.TrustAllManager;

/**
 * Both fields are final, so a chain of these nodes cannot be relinked after it is built.
 */
public final class DownloadTask2 {

    public final TrustAllManager trustAllManager;
    public final DownloadTask2 next;

   public DownloadTask2(TrustAllManager trustAllManager, DownloadTask2 next) {
      this.trustAllManager = trustAllManager;
      this.next = next;
   }
}
