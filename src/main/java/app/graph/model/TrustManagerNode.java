/*
 * Immutable link in a singly linked chain of trust managers, with both fields fixed at
 * construction.
 */
package app.graph.model;

import com.dradeza.musicplayer.utils.PlatformTrustManager;

public final class TrustManagerNode {

    public final PlatformTrustManager trustManager;
    public final TrustManagerNode next;

   public TrustManagerNode(PlatformTrustManager trustManager, TrustManagerNode next) {
      this.trustManager = trustManager;
      this.next = next;
   }
}
