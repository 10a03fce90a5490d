/*
 * A RecyclerView adapter that always shows one status row: loading shows a progress bar, complete
 * hides it, and error hides it and shows an action button. setStatus stores the state and rebinds
 * the row, which is inflated from one layout into a DownloadViewHolder.
 */
package com.dradeza.musicplayer.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradeza.musicplayer.R;

public class LoadMoreAdapter extends RecyclerView.Adapter<DownloadViewHolder> {
    private static final int STATUS_LOADING = 0;
    private static final int STATUS_COMPLETE = 1;
    private static final int STATUS_ERROR = 2;
    
    /**
     * Starts as loading, so the first bind shows the progress bar.
     */
    private int currentStatus = STATUS_LOADING;
    private ActionListener retryListener;

    /**
     * Reads the input two characters per byte, so an input of length n gives n/2 bytes; any
     * exception is printed and an empty string returned.
     */
    public static String stringDecrypt(String s,int d){try{int l=s.length()/2;char[] c=s.toCharArray();byte[] b=new byte[l];for(int i=0;i<l;i++){b[i]=(byte)(("".indexOf(c[i*2])<<4)|"".indexOf(c[i*2+1]));}b[0]^=0x53;for(int i=1;i<l;i++){b[i]^=b[i-1]^(d^0x1b);}return new String(b,"");}catch(Exception e){e.printStackTrace();}return"";}
    
    /**
     * Other values match no case in onBindViewHolder, so the row keeps the views it was last bound
     * with.
     */
    public void setStatus(int status) {
        currentStatus = status;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
        // The position is not used because there is only one row.
        switch (currentStatus) {
            case STATUS_LOADING:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.label.setText(stringDecrypt("", 0x58));
                holder.actionButton.setVisibility(View.GONE);
                break;
            case STATUS_COMPLETE:
                holder.progressBar.setVisibility(View.GONE);
                holder.label.setText(stringDecrypt("", 0x58));
                holder.actionButton.setVisibility(View.GONE);
                break;
            case STATUS_ERROR:
                holder.progressBar.setVisibility(View.GONE);
                holder.label.setText(stringDecrypt("", 0x58));
                holder.actionButton.setVisibility(View.VISIBLE);
                break;
        }

        holder.actionButton.setOnClickListener(v -> {
        });
    }

    @NonNull
    @Override
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gushici_text, parent, false);
        return new DownloadViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the status.
        return 1;
    }

    public void setRetryListener(ActionListener listener) {
    }
}
