/*
 * Exercises BaseAdapter through Rows, a minimal subclass that puts each string into the text of a
 * category chip row. A RecyclerView is laid out in a Robolectric activity so that real view
 * holders exist. A click on the third row must give the listener that row's item and position. The
 * adapter's context must be the activity, and refreshData must replace the rows.
 */
package com.dradeza.musicplayer.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradeza.musicplayer.databinding.ItemCategoryChipBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseAdapterTest {

    /** The plainest adapter over the app's own row binding. */
    private static final class Rows extends BaseAdapter<String> {
        /**
         * The given list becomes the adapter's data.
         */
        Rows(ArrayList<String> rows) {
            super(rows);
        }

        /**
         * All rows share one view type, so one kind of holder serves every position.
         */
        @Override
        public int getItemViewType(int position, String item) {
            return 0;
        }

        @Override
        public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
            // The base adapter gets the binding class, not an instance, and makes the binding from
            // it.
            return ItemCategoryChipBinding.class;
        }

        @Override
        public void onBindView(ViewBinding binding, String item, int position, int viewType, ArrayList<String> rows) {
            ((ItemCategoryChipBinding) binding).getRoot().setText(item);
        }
    }

    @Test
    public void rowClickHandsOverItsItemAndPositionAndContextIsTheActivity() {
        // setup() takes the activity through create, start and resume, so it can host views.
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // The app theme is set on the activity before any row is inflated.
        activity.setTheme(com.dradeza.musicplayer.R.style.AppTheme);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list, new FrameLayout.LayoutParams(400, 800));
        Rows adapter = new Rows(new ArrayList<>(Arrays.asList("a", "b", "c")));
        // An array lets the lambda record values while the variable itself stays effectively
        // final.
        Object[] clicked = new Object[2];
        adapter.setOnItemClickListener((view, item, position) -> {
            clicked[0] = item;
            clicked[1] = position;
        });
        list.setAdapter(adapter);
        // Without measure and layout there is no real frame pass, no holders are created, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);

        // Position 2 holds "c", the third item.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("c", clicked[0]);
        assertEquals(2, clicked[1]);
        // The adapter must have taken the activity as its context, not some other Context.
        assertSame(activity, adapter.context);

        // Refreshing with one item leaves a count of 1, so the old three rows are replaced, not
        // kept.
        adapter.refreshData(Arrays.asList("x"));
        assertEquals(1, adapter.getItemCount());
    }
}
