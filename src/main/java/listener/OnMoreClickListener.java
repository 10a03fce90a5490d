package listener;

import android.view.View;

import java.util.HashMap;

/**
 * A row's "more" button was tapped: the button and the row's item. The song adapters hold their
 * row listener under this type too; those that open their popup themselves keep the default.
 */
public interface OnMoreClickListener {
    default void onMoreClick(View view, HashMap item) {
    }
}
