package com.dradeza.musicplayer.utils;

/**
 * One download source of ClipboardHelper: the text a song's address must contain, the marker its
 * file id follows, the label shown in the choice dialog and the source's base address.
 */
public final class SourceEntry {
    public final String title;
    public final String name;
    public final String label;
    public final String album;

    public SourceEntry(String title, String name, String label, String album) {
        this.title = title;
        this.name = name;
        this.label = label;
        this.album = album;
    }
}
