/*
 * Holds a track's title, artist, album and URL in final fields set once.
 */
package com.dradeza.musicplayer.utils;

public final class TrackInfo {
  public final String album;
  public final String artist;
  public final String title;
  public final String url;

  /**
   * Arguments come in title, artist, album, url order.
   */
  public TrackInfo(String title, String artist, String album, String url) {
    this.title = title;
    this.artist = artist;
    this.album = album;
    this.url = url;
  }
}
