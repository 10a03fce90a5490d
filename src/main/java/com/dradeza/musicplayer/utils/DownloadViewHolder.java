/*
 * Caches one download row's progress bar, label and action button, each looked up once by id when
 * the holder is made, so binding a row needs no further view searches.
 */
package com.dradeza.musicplayer.utils;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradeza.musicplayer.R;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final TextView label;
    public final Button actionButton;

    public DownloadViewHolder(View root) {
        super(root);
        // findViewById returns null when the inflated row has no such id, and that field then
        // stays null for this holder's whole life.
        progressBar = root.findViewById(R.id.progress_horizontal);
        label = root.findViewById(R.id.list_tv);
        actionButton = root.findViewById(R.id.button);
    }
}
