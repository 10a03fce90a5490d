/*
 * Drives a RecyclerView-style list of home music rows, each a HashMap, and binds every row into an
 * ItemHomeMusicBinding card whose name and content text come from map entries. At most one row is
 * highlighted. setSelection stores its index and asks the old and new rows to rebind, and
 * onBindView paints the matching position with primary colors. The more button gets a listener
 * only if setOnMoreClickListener ran before binding. dispatchMoreClick is a static route into the
 * private onMoreClick, which opens MainActivity's more menu.
 */
package com.dradeza.musicplayer.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemHomeMusicBinding;
import com.dradeza.musicplayer.AdapterClickListener;
import theme.ThemeColorHelper;

import java.util.ArrayList;
import java.util.HashMap;

import app.download.ActionMarker;
import com.dradeza.musicplayer.CapturedListener;

public class HomeMusicAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Starts at -1, which matches no position, so nothing is highlighted until setSelection picks
     * a row.
     */
    private int selected = -1;
    /**
     * Left null, no more-button listener is attached. onMoreClick needs it to be a
     * CapturedListener holding a MainActivity.
     */
    private ActionMarker onMoreClickListener;

    public HomeMusicAdapter(ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
    }

    public static void dispatchMoreClick(com.dradeza.musicplayer.adapter.HomeMusicAdapter adapter, HashMap map, int position, View view) {
        adapter.onMoreClick(map, position, view);
    }

    // Turns the hex text into bytes and undoes the chained XOR.
    public static String stringDecrypt(String input, int key) {
        // A failure of any kind is caught and yields the empty string. An input under two
        // characters gives no bytes, so reading bytes[0] throws, and an odd trailing character is
        // ignored.
        try {
            int length = input.length() / 2;
            char[] chars = input.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0, j = 0; i < length; ++i) {
                final int value = ("".indexOf(chars[j]) << 4) | "".indexOf(chars[j + 1]);
                bytes[i] = (byte) value;
                j += 2;
            }
            // The mask depends only on key: for key 7 it is 7 ^ 0x65 = 0x62.
            final byte mask = (byte) (key ^ 0x65);
            // Each later byte is XORed with the mask and with the byte decoded just before it, so
            // bytes must be restored strictly in order.
            byte previous = (byte) (bytes[0] ^ 0x11);
            bytes[0] = previous;
            for (int k = 1; k < length; ++k) {
                final byte current = (byte) (previous ^ bytes[k] ^ mask);
                bytes[k] = current;
                previous = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public int getItemViewType(int i, HashMap<String, Object> item) {
        // Every row uses one view type, so all rows share the binding class from onCreateView.
        return 0;
    }

    public int getSelection() {
        return selected;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int i) {
        return ItemHomeMusicBinding.class;
    }

    /**
     * If the listener is not a CapturedListener whose captured object is a MainActivity, the casts
     * throw ClassCastException, and a null listener throws NullPointerException.
     */
    private void onMoreClick(HashMap<String, Object> item, int position, View view) {
        MainActivity.showMoreMenu(
                (MainActivity) ((CapturedListener) onMoreClickListener).captured,
                view,
                item,
                position);
    }

    public void setOnMoreClickListener(ActionMarker actionmarker) {
        onMoreClickListener = actionmarker;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int i) {
        // Re-selecting the current row does nothing. Otherwise both rows are marked changed so one
        // loses and the other gains the highlight, and -1 clears it.
        if (selected != i) {
            notifyItemChanged(selected);
            selected = i;
            notifyItemChanged(i);
        }
    }

    @SuppressLint({"ResourceAsColor", ""})
    @Override
    public void onBindView(ViewBinding viewbinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> states) {
        ItemHomeMusicBinding binding = (ItemHomeMusicBinding) viewbinding;
        // The key the map holds picks one of three branches, and each hides iconCard. A missing
        // entry shows as the text "null", since String.valueOf and concatenation both render null
        // that way.
        if (item.containsKey(stringDecrypt("", 7))) {
            binding.name.setText(String.valueOf(item.get(stringDecrypt("", 7))));
            binding.content.setText(String.valueOf(item.get(stringDecrypt("", 7))));
            binding.iconCard.setVisibility(View.GONE);
        } else if (item.containsKey(stringDecrypt("", 7))) {
            binding.name.setText(String.valueOf(item.get(stringDecrypt("", 7))));
            binding.content.setText(item.get(stringDecrypt("", 7)) + stringDecrypt("", 7) + item.get(stringDecrypt("", 7)));
            binding.iconCard.setVisibility(View.GONE);
        } else {
            binding.name.setText(String.valueOf(item.get(stringDecrypt("", 7))));
            binding.content.setText(item.get(stringDecrypt("", 7)) + stringDecrypt("", 7) + item.get(stringDecrypt("", 7)));
            binding.iconCard.setVisibility(View.GONE);
        }
        // Both branches set every color because views are reused, so a card that once held the
        // selected row would otherwise keep its highlight.
        if (selected == position) {
            binding.getRoot().setCardBackgroundColor(ThemeColorHelper.resolveColor(context,
                    androidx.appcompat.R.attr.colorPrimary, 2131034171));
            binding.more.setBackgroundTintList(ColorStateList.valueOf(ThemeColorHelper.resolveColor(context,
                    androidx.appcompat.R.attr.colorPrimary, 2131034171)));
            binding.more.setIconTint(ColorStateList.valueOf(ThemeColorHelper.resolveColor(context,
                    android.R.attr.colorBackground, 2131034167)));
            binding.name.setTextColor(ThemeColorHelper.resolveColor(context,
                    android.R.attr.colorBackground, 2131034167));
            binding.content.setTextColor(ThemeColorHelper.resolveColor(context,
                    android.R.attr.colorBackground, 2131034167));
        } else {
            binding.getRoot().setCardBackgroundColor(ThemeColorHelper.resolveColor(context,
                    com.dradeza.musicplayer.R.attr.colorSurfaceContainer, 2131034174));
            binding.more.setBackgroundTintList(ColorStateList.valueOf(ThemeColorHelper.resolveColor(context,
                    com.dradeza.musicplayer.R.attr.colorSurfaceContainer, 2131034174)));
            binding.more.setIconTint(ColorStateList.valueOf(ThemeColorHelper.resolveColor(context,
                    com.dradeza.musicplayer.R.attr.colorOnBackground, 2131034168)));
            binding.name.setTextColor(ThemeColorHelper.resolveColor(context,
                    com.dradeza.musicplayer.R.attr.colorOnBackground, 2131034168));
            binding.content.setTextColor(ThemeColorHelper.resolveColor(context,
                    com.dradeza.musicplayer.R.attr.colorOnBackground, 2131034168));
        }
        if (onMoreClickListener != null) {
            // A new listener is made on each bind so it carries this row's item and position, not
            // those of an earlier row in the same view.
            binding.more.setOnClickListener(
                    new AdapterClickListener(this, item, position, 4));
        }
    }
}
