package app.graph.model;

import com.dradeza.musicplayer.utils.TrustAllManager;

/**
 * Both fields are final, so a chain of these nodes cannot be relinked after it is built.
 */
public final class TrustManagerNode {

    public final TrustAllManager trustAllManager;
    public final TrustManagerNode next;

   public TrustManagerNode(TrustAllManager trustAllManager, TrustManagerNode next) {
      this.trustAllManager = trustAllManager;
      this.next = next;
   }
}
