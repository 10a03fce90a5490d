package app.graph.model;

import com.dradeza.musicplayer.utils.PlatformTrustManager;

/**
 * Both fields are final, so a chain of these nodes cannot be relinked after it is built.
 */
public final class DownloadTask2 {

    public final PlatformTrustManager trustAllManager;
    public final DownloadTask2 next;

   public DownloadTask2(PlatformTrustManager trustAllManager, DownloadTask2 next) {
      this.trustAllManager = trustAllManager;
      this.next = next;
   }
}
