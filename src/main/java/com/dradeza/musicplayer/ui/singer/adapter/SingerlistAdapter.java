/*
 * Shows a list of map rows in ItemPlaylistBinding cards, highlights one selected row, and opens a
 * popup menu for each row. onBindView fills the name, the subtitle and an optional image, and
 * colors the card by whether its position equals selected. Once a more-click listener is set, it
 * also routes taps on the more button through AdapterClickListener. The popup is built by
 * openMoreMenu, which outside code reaches through the static showMoreMenu, and chosen items go to
 * SingerMenuItemClickListener with the SingerDetailCallback held by the more-click listener.
 */
package com.dradeza.musicplayer.ui.singer.adapter;

import transform.RoundCornerTransformation;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemPlaylistBinding;
import com.dradeza.musicplayer.AdapterClickListener;
import com.dradeza.musicplayer.ui.singer.SingerItemClickListener;
import com.dradeza.musicplayer.ui.singer.SingerMenuItemClickListener;
import com.dradeza.musicplayer.ui.singer.SingerDetailCallback;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;


import listener.OnLoveClickListener;
import listener.OnMoreClickListener;

import theme.ThemeColorHelper;

public class SingerlistAdapter extends BaseAdapter<HashMap<String, Object>> {
    // Decodes an obfuscated string constant.
    public static String stringDecrypt(String text, int key) {
        try {
            char[] charArray = text.toCharArray();
            byte[] arrayTemp1 = new byte[(text.length() / 2)];
            for (int j = 0; j < arrayTemp1.length; j++) {
                arrayTemp1[j] = (byte) ("".indexOf(charArray[j * 2]) << 4 | "".indexOf(charArray[(j * 2) + 1]));
            }
            // Uses the same chained XOR decoding as SingerAdapter but with different constants, so
            // the same input decodes differently here.
            byte temp = (byte) (key ^ 94);
            arrayTemp1[0] = (byte) (arrayTemp1[0] ^ 36);

            for (int i = 1; i < arrayTemp1.length; i++) {
                arrayTemp1[i] = (byte) (arrayTemp1[i] ^ arrayTemp1[(i - 1)] ^ temp);
            }
            return new String(arrayTemp1, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Index of the highlighted row; -1 means no row is highlighted.
     */
    private int selected = -1;
    /**
     * Must be a SingerItemClickListener whenever the more menu is opened, because openMoreMenu
     * casts it to reach its callback.
     */
    private OnMoreClickListener onMoreClickListener;
    private OnLoveClickListener onLoveClickListener;

    public SingerlistAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemPlaylistBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // All rows share one view type, so any card can be reused for any row.
        return 0;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        onMoreClickListener = listener;
    }

    public void setOnLoveClickListener(OnLoveClickListener listener) {
    }

    public int getSelection() {
        return selected;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        // Both the old and the new position are rebound, so the old card loses the highlight and
        // the new one gains it. For example, moving from 2 to 5 notifies 2 and then 5, and calling
        // with the current position does nothing.
        if (selected != position) {
            notifyItemChanged(selected);
            selected = position;
            notifyItemChanged(selected);
        }
    }

    @SuppressLint({"ResourceAsColor", ""})
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item,
                           int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemPlaylistBinding binding = (ItemPlaylistBinding) viewBinding;
        // Text and image are filled only when the row contains the first decoded key.
        if (item.containsKey(stringDecrypt("", 100))) {
            binding.name.setText(String.valueOf(item.get(stringDecrypt("", 100))));
            // The subtitle joins two map values around a decoded separator, and string
            // concatenation turns a missing value into "null".
            binding.content.setText(item.get(stringDecrypt("", 100)) + stringDecrypt("", 100) + item.get(stringDecrypt("", 100)));
            // The image card is shown and loaded only when its key exists; otherwise it is set to
            // GONE so it takes no space.
            if (item.containsKey(stringDecrypt("", 100))) {
                binding.iconCard.setVisibility(View.VISIBLE);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                        .load(String.valueOf(item.get(stringDecrypt("", 100)))).centerCrop())
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE))
                        .priority(Priority.IMMEDIATE))
                        .apply(RequestOptions.bitmapTransform(new RoundCornerTransformation(11, false)))
                        .into(binding.image);
            } else {
                binding.iconCard.setVisibility(View.GONE);
            }
        }
        // The selected card inverts the theme: primary color for the card and the more button,
        // background color for its icon and text.
        if (selected == position) {
            binding.getRoot().setCardBackgroundColor(ThemeColorHelper.resolveColor(context, R.attr.colorPrimary, 2131034171));
            binding.more.setBackgroundTintList(ColorStateList.valueOf(ThemeColorHelper.resolveColor(context, R.attr.colorPrimary, 2131034171)));
            binding.more.setIconTint(ColorStateList.valueOf(ThemeColorHelper.resolveColor(context, android.R.attr.colorBackground, 2131034167)));
            binding.name.setTextColor(ThemeColorHelper.resolveColor(context, android.R.attr.colorBackground, 2131034167));
            binding.content.setTextColor(ThemeColorHelper.resolveColor(context, android.R.attr.colorBackground, 2131034167));

        } else {
            // Unselected cards use the background color for the card and the button, and the
            // on-background color for the icon and text.
            binding.getRoot().setCardBackgroundColor(ThemeColorHelper.resolveColor(context, android.R.attr.colorBackground, 2131034167));
            binding.more.setBackgroundTintList(ColorStateList.valueOf(ThemeColorHelper.resolveColor(context, android.R.attr.colorBackground, 2131034167)));
            binding.more.setIconTint(ColorStateList.valueOf(ThemeColorHelper.resolveColor(context, com.dradeza.musicplayer.R.attr.colorOnBackground, 2131034168)));
            binding.name.setTextColor(ThemeColorHelper.resolveColor(context, com.dradeza.musicplayer.R.attr.colorOnBackground, 2131034168));
            binding.content.setTextColor(ThemeColorHelper.resolveColor(context, com.dradeza.musicplayer.R.attr.colorOnBackground, 2131034168));

        }
        // The click handler is attached only once a non-null listener has been set, so cards bound
        // earlier get none until they are rebound.
        if (onMoreClickListener != null) {
            binding.more.setOnClickListener(new AdapterClickListener(this, item, position, 8));
        }

    }

    private void openMoreMenu(HashMap<String, Object> item, int position, View anchor) {
        // The cast throws ClassCastException if the listener is of another type, and a null
        // listener also fails here.
        SingerDetailCallback callback = ((SingerItemClickListener) onMoreClickListener).callback;
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor, Gravity.END, 0, 2131886430);
        menu.inflate(2131558403);
        Menu menuItems = menu.getMenu();
        if (menuItems instanceof MenuBuilder) {
            MenuBuilder builder = (MenuBuilder) menuItems;
            // Lets icons from the menu resource appear beside item titles.
            builder.setOptionalIconsVisible(true);
            // Pad each visible icon horizontally by 12dp
            for (MenuItem menuItem : builder.getVisibleItems()) {
                // Converts 12dp to pixels with the display density, giving for example 24 px on
                // each side at density 2.0; items without an icon are left as they are.
                int inset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F,
                        callback.fragment.context.getResources().getDisplayMetrics());
                if (menuItem.getIcon() != null) {
                    menuItem.setIcon(new InsetDrawable(menuItem.getIcon(), inset, 0, inset, 0));
                }
            }
        }
        // Menu item clicks go to SingerMenuItemClickListener with the same callback and this row's
        // map.
        menu.setOnMenuItemClickListener(new SingerMenuItemClickListener(callback, item));
        menu.show();
    }

    public static void showMoreMenu(SingerlistAdapter adapter, HashMap it, int position, View anchor) {
        // Static bridge that lets other classes open the private menu for an adapter instance.
        adapter.openMoreMenu(it, position, anchor);
    }
}
