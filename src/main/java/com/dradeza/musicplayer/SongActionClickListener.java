package com.dradeza.musicplayer;

import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import com.dradeza.musicplayer.utils.ClipboardHelper;

public final class SongActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final ProtocolHolder host;
    public final MediaMetadataCompat metadata;

    /**
     * The metadata is kept as given and read only when the view is clicked.
     */
    public SongActionClickListener(ProtocolHolder host, MediaMetadataCompat metadata, int actionType) {
        this.actionType = actionType;
        this.host = host;
        this.metadata = metadata;
    }

    @Override
    public void onClick(View view) {
        // Both branches make the same copy call, so every actionType copies the same metadata
        // field into the clipboard.
        switch (actionType) {
            case 0:
                ClipboardHelper.copyToClipboard(MainActivity.getContext(host.activity),
                        metadata.ᛱᛱᛱᛱᛱ().ᛱᛱᛱᛱᛴ,
                        MainActivity.getBinding(host.activity).getRoot());
                break;
            default:
                ClipboardHelper.copyToClipboard(MainActivity.getContext(host.activity),
                        metadata.ᛱᛱᛱᛱᛱ().ᛱᛱᛱᛱᛴ,
                        MainActivity.getBinding(host.activity).getRoot());
        }
    }
}
