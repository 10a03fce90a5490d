/*
 * Shows lyric lines in a vertical RecyclerView and highlights the one matching playback. setLyrics
 * replaces the lines and clears the highlight. updatePosition finds the highlighted index, rebinds
 * the old and new rows, and smooth-scrolls the new one to the centre with CenterScroller. The
 * adapter reads the outer field current while binding, so that field must change before rows are
 * rebound.
 */
package com.dradeza.musicplayer.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemLyricLineBinding;

import java.util.ArrayList;
import java.util.List;

import app.util.TrackInfo;

/**
 * The player's lyrics, one item_lyric_line row per line. The line being sung (the last one whose
 * start is not after the playback position) is highlighted and scrolled to the middle.
 */
public class LyricsView extends RecyclerView {

    public interface OnLyricClickListener {
        void onLyricClick(View view, TrackInfo line, int position);
    }

    private final LineAdapter adapter = new LineAdapter();
    /**
     * Index of the highlighted line, or -1 when none is; onBindView compares each row's position
     * with it.
     */
    private int current = -1;

    public LyricsView(@NonNull Context context) {
        this(context, null);
    }

    public LyricsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public void setLyrics(List<TrackInfo> lyrics) {
        // Cleared before the refresh so the rebinding rows do not highlight an index from the old
        // lyrics.
        current = -1;
        adapter.refreshData(lyrics);
        scrollToPosition(0);
    }

    public void setOnLyricClickListener(OnLyricClickListener listener) {
        adapter.setOnItemClickListener(listener::onLyricClick);
    }

    /** Highlights the line playing at positionMs and brings it to the middle of the view. */
    public void updatePosition(long positionMs) {
        int line = -1;
        // The scan stops at the first line starting after positionMs, so lines must be in
        // ascending position order. For example, with starts 0, 5000 and 9000 and positionMs 6000,
        // line ends at 1; before the first start it stays -1.
        while (line + 1 < adapter.getItemCount() && adapter.lines.get(line + 1).position <= positionMs) {
            line++;
        }
        // Repeated calls within the same line cost only the scan: no rebind and no scroll.
        if (line == current) {
            return;
        }
        int previous = current;
        // Set before notifying so the rebound rows read the new value; the previous row then loses
        // its bold.
        current = line;
        if (previous >= 0) {
            adapter.notifyItemChanged(previous);
        }
        if (line < 0) {
            // Before the first line nothing is highlighted and the view is not scrolled.
            return;
        }
        adapter.notifyItemChanged(line);
        // A line the user is dragging past is left where the user put it.
        if (getScrollState() == SCROLL_STATE_IDLE && getLayoutManager() != null) {
            LinearSmoothScroller scroller = new CenterScroller(getContext());
            scroller.setTargetPosition(line);
            getLayoutManager().startSmoothScroll(scroller);
        }
    }

    private static final class CenterScroller extends LinearSmoothScroller {
        CenterScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Distance from the row's centre to the box's centre. With a box of 0..800 and a row
            // at 1000..1100 it gives 400 - 1050 = -650, which moves the row up to the middle.
            return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
        }
    }

    private final class LineAdapter extends BaseAdapter<TrackInfo> {
        /**
         * The same list object passed to BaseAdapter's constructor, kept so updatePosition can
         * index lines directly.
         */
        final ArrayList<TrackInfo> lines;

        LineAdapter() {
            // The chained constructor lets one new list go to super and into the field, since a
            // field cannot be set before super() runs.
            this(new ArrayList<>());
        }

        private LineAdapter(ArrayList<TrackInfo> lines) {
            super(lines);
            this.lines = lines;
        }

        @Override
        public int getItemViewType(int position, TrackInfo item) {
            return 0;
        }

        @Override
        public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
            return ItemLyricLineBinding.class;
        }

        @Override
        public void onBindView(ViewBinding binding, TrackInfo item, int position, int viewType, ArrayList<TrackInfo> list) {
            ItemLyricLineBinding row = (ItemLyricLineBinding) binding;
            // The highlight comes from current at bind time, which makes notifyItemChanged enough
            // to restyle a row.
            boolean playing = position == current;
            row.txtLyricContent.setText(item.value);
            row.txtLyricContent.setAlpha(playing ? 1f : 0.5f);
            row.txtLyricContent.setTypeface(null, playing ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
