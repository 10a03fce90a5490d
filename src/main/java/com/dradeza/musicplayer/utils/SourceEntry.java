package com.dradeza.musicplayer.utils;

/**
 * One download source of MusicDownloader: the text a song's address must contain, the marker its
 * file id follows, the label shown in the choice dialog and the source's base address.
 */
public final class SourceEntry {
    public final String addressPart;
    public final String idMarker;
    public final String label;
    public final String baseUrl;

    public SourceEntry(String addressPart, String idMarker, String label, String baseUrl) {
        this.addressPart = addressPart;
        this.idMarker = idMarker;
        this.label = label;
        this.baseUrl = baseUrl;
    }
}
