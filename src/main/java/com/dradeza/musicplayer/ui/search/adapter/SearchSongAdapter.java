/*
 * Binds search results, each a string-keyed map, to ItemSearchSongBinding rows, choosing texts and
 * an image source by which keys the map holds and loading images through Glide with rounded
 * corners. The adapter keeps one selected position: setSelection redraws the old and new rows, and
 * onBindView paints the matching row in primary colors. Each row's more button opens a popup menu
 * from showMoreMenu, whose clicks go to a SearchMenuListener built from the callback inside the
 * more-click listener. Map keys and fixed texts come from stringDecrypt at bind time.
 */
package com.dradeza.musicplayer.ui.search.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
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
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemSearchSongBinding;
import com.dradeza.musicplayer.ui.search.SearchSongCallback;
import com.dradeza.musicplayer.ui.search.SearchSongItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import com.bumptech.glide.request.RequestOptions;
import listener.OnLoveClickListener;
import listener.OnMoreClickListener;
import theme.ThemeColorHelper;
import transform.RoundCornerTransformation;

import com.dradeza.musicplayer.ui.home.SearchMenuListener;

public class SearchSongAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Position of the highlighted row; -1 until setSelection is first called, so no row matches
     * it.
     */
    private int selected = -1;
    private OnLoveClickListener onLoveClickListener;
    private OnMoreClickListener onMoreClickListener;

    public SearchSongAdapter(ArrayList<HashMap<String, Object>> listItems) {
        super(listItems);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        if (selected != position) {
            notifyItemChanged(selected);
            selected = position;
            notifyItemChanged(position);
        }
    }

    public int getSelection() {
        return selected;
    }

    
    public void setOnLoveClickListener(OnLoveClickListener onLoveClickListener) {
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }


    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSearchSongBinding.class;
    }

    @SuppressLint({"ResourceAsColor", ""})
    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position,
                           int viewType, ArrayList<HashMap<String, Object>> listItems) {


        ItemSearchSongBinding binding = ((ItemSearchSongBinding) viewBinding);
        // The two branches read different map fields for name, content and image, chosen by
        // whether the map holds one key.
        if (item.containsKey(stringDecrypt("", 42))){
            binding.name.setText(String.valueOf(item.get(stringDecrypt("", 42))));
            // Content text joins two map values with a separator string between them.
            binding.content.setText(item.get(stringDecrypt("", 42)) + stringDecrypt("", 42) +item.get(stringDecrypt("", 42)));
            // Integer.MIN_VALUE matches Glide's Target.SIZE_ORIGINAL, so the image is decoded at
            // its source size before the 11-unit rounded-corner transform.
            Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 42)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundCornerTransformation(11, false))).into(binding.image);
            if (item.containsKey(stringDecrypt("", 42))){
                binding.iconCard.setVisibility(View.VISIBLE);
                // This load targets the same binding.image, so Glide replaces the request made
                // just above with this one.
                Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 42)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundCornerTransformation(11, false))).into(binding.image);
            }else {
                // Hidden explicitly so a recycled row that showed the card does not keep it.
                binding.iconCard.setVisibility(View.GONE);
            }
        }else {
            binding.name.setText(String.valueOf(item.get(stringDecrypt("", 42))));
            binding.content.setText(item.get(stringDecrypt("", 42)) + stringDecrypt("", 42) +item.get(stringDecrypt("", 42)));
            // original
            if (String.valueOf(item.get(stringDecrypt("", 42))).equals(stringDecrypt("", 42))) {
                binding.original.setVisibility(View.VISIBLE);
                binding.original.setText(stringDecrypt("", 42));
            } else {
                binding.original.setVisibility(View.GONE);
            }
            // Picks the image source: a bundled resource, a prefix plus the value with one
            // substring replaced, or a prefix plus the raw value.
            if (!item.containsKey(stringDecrypt("", 42)) && TextUtils.isEmpty(String.valueOf(item.get(stringDecrypt("", 42))))) {
                if (!item.containsKey(stringDecrypt("", 42)) && TextUtils.isEmpty(String.valueOf(item.get(stringDecrypt("", 42))))) {
                    // Glide treats an Integer model as a resource id and loads that drawable.
                    Glide.with(context).load(2131623936).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundCornerTransformation(11, false))).into(binding.image);
                } else if (String.valueOf(item.get(stringDecrypt("", 42))).contains(stringDecrypt("", 42))) {
                    Glide.with(context).load(stringDecrypt("", 42) + String.valueOf(item.get(stringDecrypt("", 42))).replace(stringDecrypt("", 42), stringDecrypt("", 42))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundCornerTransformation(11, false))).into(binding.image);
                } else {
                    Glide.with(context).load(stringDecrypt("", 42) + item.get(stringDecrypt("", 42))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundCornerTransformation(11, false))).into(binding.image);
                }
            } else if (String.valueOf(item.get(stringDecrypt("", 42))).contains(stringDecrypt("", 42))) {
                Glide.with(context).load(stringDecrypt("", 42) + String.valueOf(item.get(stringDecrypt("", 42))).replace(stringDecrypt("", 42), stringDecrypt("", 42))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundCornerTransformation(11, false))).into(binding.image);
            } else {
                Glide.with(context).load(stringDecrypt("", 42) + item.get(stringDecrypt("", 42))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new RoundCornerTransformation(11, false))).into(binding.image);
            }
        }
        
        // Both branches set every color because rows are recycled; skipping one would leave the
        // other state's colors behind. The selected row takes colorPrimary behind colorBackground
        // text and icon, other rows colorBackground behind colorOnBackground.
        if (selected == position) {
            binding.getRoot().setCardBackgroundColor(ThemeColorHelper.resolveColor(context, R.attr.colorPrimary, 2131034171));
            binding.more.setBackgroundTintList(ColorStateList.valueOf(ThemeColorHelper.resolveColor(context, R.attr.colorPrimary, 2131034171)));
            binding.more.setIconTint(ColorStateList.valueOf(ThemeColorHelper.resolveColor(context,android.R.attr.colorBackground, 2131034167)));
            binding.name.setTextColor(ThemeColorHelper.resolveColor(context,android.R.attr.colorBackground, 2131034167));
            binding.content.setTextColor(ThemeColorHelper.resolveColor(context,android.R.attr.colorBackground, 2131034167));
        } else {
            binding.getRoot().setCardBackgroundColor(ThemeColorHelper.resolveColor(context,android.R.attr.colorBackground, 2131034167));
            binding.more.setBackgroundTintList(ColorStateList.valueOf(ThemeColorHelper.resolveColor(context,android.R.attr.colorBackground, 2131034167)));
            binding.more.setIconTint(ColorStateList.valueOf(ThemeColorHelper.resolveColor(context,com.dradeza.musicplayer.R.attr.colorOnBackground, 2131034168)));
            binding.name.setTextColor(ThemeColorHelper.resolveColor(context,com.dradeza.musicplayer.R.attr.colorOnBackground, 2131034168));
            binding.content.setTextColor(ThemeColorHelper.resolveColor(context,com.dradeza.musicplayer.R.attr.colorOnBackground, 2131034168));
        }
        
        // The button gets a click handler only after setOnMoreClickListener has supplied a
        // listener.
        if (onMoreClickListener != null) {
            binding.more.setOnClickListener(v -> showMoreMenu(item, position, v));
        }
    }

    private void showMoreMenu(HashMap item, int position, View anchor) {
        // The listener must be a SearchSongItemClickListener, or this cast throws
        // ClassCastException; its handler supplies the fragment context and menu callback.
        SearchSongCallback callback = ((SearchSongItemClickListener) onMoreClickListener).handler;
        // Anchored to the tapped button and aligned to its end edge, using the given style
        // resource.
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor, Gravity.END, 0, 2131886430);
        menu.inflate(2131558403);
        Menu menuItems = menu.getMenu();
        if (menuItems instanceof MenuBuilder) {
            MenuBuilder builder = (MenuBuilder) menuItems;
            // PopupMenu hides item icons by default; MenuBuilder's setOptionalIconsVisible turns
            // them on.
            builder.setOptionalIconsVisible(true);
            // Pad the menu icons horizontally by 12dp
            for (MenuItem menuItem : builder.getVisibleItems()) {
                // Converts 12dp to pixels for this screen, e.g. 24 px at density 2.0, added on
                // left and right of each icon.
                int inset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F,
                        callback.fragment.context.getResources().getDisplayMetrics());
                if (menuItem.getIcon() != null) {
                    menuItem.setIcon(new InsetDrawable(menuItem.getIcon(), inset, 0, inset, 0));
                }
            }
        }
        // The listener receives the row's item map, so actions apply to the song that was tapped.
        menu.setOnMenuItemClickListener(new SearchMenuListener(3, callback, item));
        menu.show();
    }

    /**
     * Static way to open a row's menu from outside, since showMoreMenu is private.
     */
    public static void dispatchMoreClick(SearchSongAdapter adapter, HashMap item, int position, View anchor) {
        adapter.showMoreMenu(item, position, anchor);
    }

    // Decodes an obfuscated string constant
    public static String stringDecrypt(String str, int key) {
        // KEYS serves both as the alphabet that maps each character to a 4-bit value and as the
        // charset name for the final String.
        String KEYS = "";
        try {
            int k = (int) key;
            // The key is XORed with 21 before use; with 42 it becomes 63.
            k = k ^ 21;
            int l = str.length();
            // Input is read as character pairs, so an odd trailing character is ignored.
            int bl = l / 2;
            char[] cs1 = str.toCharArray();
            byte[] cs2 = new byte[bl];
            for (int i = 0; i < bl; i++) {
                // The first character of a pair gives the high nibble and the second the low
                // nibble of one byte.
                cs2[i] = (byte) (KEYS.indexOf(cs1[i * 2]) << 4 | KEYS.indexOf(cs1[i * 2 + 1]));
            }
            // The first byte is XORed with 0x2b; an empty input has no byte here, so this throws
            // and lands in the catch.
            cs2[0] = (byte) (cs2[0] ^ 0x2b);
            for (int i = 1; i < bl; i++) {
                // Each later byte is XORed with the already-decoded byte before it and the key, so
                // every byte depends on all earlier ones.
                cs2[i] = (byte) (cs2[i] ^ cs2[i - 1] ^ k);
            }
            return new String(cs2, KEYS);
        } catch (Exception e) {
            // Any failure, such as a bad charset name or empty input, is printed and the method
            // falls through to return KEYS.
            e.printStackTrace();
        }
        return KEYS;
    }
}
