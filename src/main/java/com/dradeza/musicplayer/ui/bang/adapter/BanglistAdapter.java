/*
 * Binds ranked rows, each a string-keyed map, to ItemBanglistBinding cards. The first three
 * positions show rank images and later positions show the rank number. The selected position is
 * drawn with inverted theme colours. A row's more button can open a popup menu whose actions go to
 * BangMenuItemClickListener, together with the BangTaskCallback reached through the more-click
 * listener.
 */
package com.dradeza.musicplayer.ui.bang.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.viewbinding.ViewBinding;

import com.dradeza.musicplayer.AdapterClickListener;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemBanglistBinding;
import com.dradeza.musicplayer.ui.bang.BangItemClickListener;
import com.dradeza.musicplayer.ui.bang.BangMenuItemClickListener;
import com.dradeza.musicplayer.ui.bang.BangTaskCallback;

import java.util.ArrayList;
import java.util.HashMap;

import theme.ThemeColorHelper;
import listener.OnLoveClickListener;
import listener.OnMoreClickListener;

public class BanglistAdapter extends BaseAdapter<HashMap<String, Object>> {
    private OnLoveClickListener onLoveClickListener;
    /**
     * Adapter position of the highlighted row; -1 means no row has been selected yet.
     */
    private int selected = -1;
    private OnMoreClickListener onMoreClickListener;

    public BanglistAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    /**
     * Casts the more-click listener to BangItemClickListener to reach its BangTaskCallback host,
     * so a listener of any other type throws ClassCastException here.
     */
    private void showMoreMenu(HashMap map, int i, View view) {
        BangTaskCallback callback = ((BangItemClickListener) this.onMoreClickListener).host;
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view, Gravity.END, 0, 2131886430);
        popupMenu.inflate(2131558403);
        final Menu menu = popupMenu.getMenu();
        // Icons are forced visible only when the menu is a MenuBuilder; otherwise the popup keeps
        // its default icon handling.
        if (menu instanceof MenuBuilder) {
            final MenuBuilder menuBuilder = (MenuBuilder) menu;
            menuBuilder.setOptionalIconsVisible(true);
            for (MenuItem menuItem : menuBuilder.getVisibleItems()) {
                // Converts 12 dp to pixels with the fragment's display metrics, e.g. 24 px at
                // density 2.0, and uses it as left and right padding around each icon. Items
                // without an icon are left unchanged.
                final int inset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, callback.fragment.getResources().getDisplayMetrics());
                if (menuItem.getIcon() != null) {
                    menuItem.setIcon(new InsetDrawable(menuItem.getIcon(), inset, 0, inset, 0));
                }
            }
        }
        popupMenu.setOnMenuItemClickListener(new BangMenuItemClickListener(callback, map));
        popupMenu.show();
    }

    public static void showMoreMenu(BanglistAdapter adapter, HashMap map, int i, View view) {
        adapter.showMoreMenu(map, i, view);
    }

    /**
     * Uses the same pair-to-nibble scheme as BangTaskCallback.decryptString, but XORs the first
     * byte with 93 and chains with i XOR 25. Every call in this class passes 35, which gives 58. A
     * failure prints a stack trace and returns an empty string.
     */
    public static String stringDecrypt(String text, int i) {
        try {
            byte[] bytes = new byte[text.length() / 2];
            char[] charArray = text.toCharArray();
            for (int i2 = 0; i2 < bytes.length; i2++) {
                bytes[i2] = (byte) (("".indexOf(charArray[i2 * 2]) << 4) | "".indexOf(charArray[(i2 * 2) + 1]));
            }
            byte b = (byte) (i ^ 25);
            bytes[0] = (byte) (bytes[0] ^ 93);
            for (int i3 = 1; i3 < bytes.length; i3++) {
                bytes[i3] = (byte) (bytes[i3] ^ (bytes[i3 - 1] ^ b));
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Entry point used by the click listener to reach the private menu method
    public static void dispatchMoreClick(BanglistAdapter adapter, HashMap map, int i, View view) {
        adapter.showMoreMenu(map, i, view);
    }

    @Override
    public int getItemViewType(int i, HashMap<String, Object> hashMap) {
        return 0;
    }

    public int getSelection() {
        return this.selected;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int position) {
        return ItemBanglistBinding.class;
    }

    public void setOnLoveClickListener(OnLoveClickListener onLoveClickListener) {
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    /**
     * Rebinds only the old and new positions, so both highlights update without a full refresh.
     * E.g. moving from 2 to 5 redraws rows 2 and 5, and choosing the current row does nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int i) {
        int i2 = this.selected;
        if (i2 != i) {
            notifyItemChanged(i2);
            this.selected = i;
            notifyItemChanged(i);
        }
    }

    @Override
    @SuppressLint({"ResourceAsColor", ""})
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int i, int i2, ArrayList<HashMap<String, Object>> arrayList) {
        ItemBanglistBinding itemBanglistBinding = (ItemBanglistBinding) binding;
        // Which keys fill the name and content lines depends on whether the row has one particular
        // key. Either way, content is two row values joined by a separator string.
        if (item.containsKey(stringDecrypt("", 35))) {
            itemBanglistBinding.name.setText(String.valueOf(item.get(stringDecrypt("", 35))));
            itemBanglistBinding.content.setText(item.get(stringDecrypt("", 35)) + stringDecrypt("", 35) + item.get(stringDecrypt("", 35)));
        } else {
            itemBanglistBinding.name.setText(String.valueOf(item.get(stringDecrypt("", 35))));
            itemBanglistBinding.content.setText(item.get(stringDecrypt("", 35)) + stringDecrypt("", 35) + item.get(stringDecrypt("", 35)));
        }
        // A recycled row keeps the last row's views: reset what only some branches below set.
        itemBanglistBinding.image.setVisibility(View.VISIBLE);
        itemBanglistBinding.text.setText("");
        itemBanglistBinding.text2.setText("");
        // Positions 0 to 2 get rank images. Later rows hide the image and show the one-based rank,
        // e.g. position 3 displays 4.
        if (i == 0) {
            itemBanglistBinding.image.setImageResource(2131165363);
        } else if (i == 1) {
            itemBanglistBinding.image.setImageResource(2131165374);
        } else if (i == 2) {
            itemBanglistBinding.image.setImageResource(2131165373);
        } else {
            itemBanglistBinding.image.setVisibility(View.GONE);
            itemBanglistBinding.text.setText(String.valueOf(i + 1));
        }
        // At most one tag is written to text2, taken from the first of the three substring tests
        // that matches. If none matches, text2 stays empty from the reset above.
        if (String.valueOf(item.get(stringDecrypt("", 35))).contains(stringDecrypt("", 35))) {
            itemBanglistBinding.text2.setText(stringDecrypt("", 35));
        } else if (String.valueOf(item.get(stringDecrypt("", 35))).contains(stringDecrypt("", 35))) {
            itemBanglistBinding.text2.setText(stringDecrypt("", 35) + item.get(stringDecrypt("", 35)));
        } else if (String.valueOf(item.get(stringDecrypt("", 35))).contains(stringDecrypt("", 35))) {
            itemBanglistBinding.text2.setText(stringDecrypt("", 35) + item.get(stringDecrypt("", 35)));
        }
        itemBanglistBinding.name.setTextColor(ThemeColorHelper.resolveColor(this.context, R.attr.colorOnBackground, 2131034168));
        itemBanglistBinding.content.setTextColor(ThemeColorHelper.resolveColor(this.context, R.attr.colorOnBackground, 2131034168));
        // The selected row inverts the palette: its card and button use the primary colour, with
        // background-coloured text and icon. Other rows use the background colour with
        // on-background text.
        if (this.selected == i) {
            itemBanglistBinding.getRoot().setCardBackgroundColor(ThemeColorHelper.resolveColor(this.context, androidx.appcompat.R.attr.colorPrimary, 2131034171));
            itemBanglistBinding.more.setBackgroundTintList(ColorStateList.valueOf(ThemeColorHelper.resolveColor(this.context, androidx.appcompat.R.attr.colorPrimary, 2131034171)));
            itemBanglistBinding.more.setIconTint(ColorStateList.valueOf(ThemeColorHelper.resolveColor(this.context, android.R.attr.colorBackground, 2131034167)));
            itemBanglistBinding.name.setTextColor(ThemeColorHelper.resolveColor(this.context, android.R.attr.colorBackground, 2131034167));
            itemBanglistBinding.content.setTextColor(ThemeColorHelper.resolveColor(this.context, android.R.attr.colorBackground, 2131034167));
        } else {
            itemBanglistBinding.getRoot().setCardBackgroundColor(ThemeColorHelper.resolveColor(this.context, android.R.attr.colorBackground, 2131034167));
            itemBanglistBinding.more.setBackgroundTintList(ColorStateList.valueOf(ThemeColorHelper.resolveColor(this.context, android.R.attr.colorBackground, 2131034167)));
            itemBanglistBinding.more.setIconTint(ColorStateList.valueOf(ThemeColorHelper.resolveColor(this.context, R.attr.colorOnBackground, 2131034168)));
            itemBanglistBinding.name.setTextColor(ThemeColorHelper.resolveColor(this.context, R.attr.colorOnBackground, 2131034168));
            itemBanglistBinding.content.setTextColor(ThemeColorHelper.resolveColor(this.context, R.attr.colorOnBackground, 2131034168));
        }
        // Without a more-click listener no handler is attached, which matters because the popup
        // path casts that listener. A recycled row keeps any handler it was given before.
        if (this.onMoreClickListener != null) {
            itemBanglistBinding.more.setOnClickListener(new AdapterClickListener(this, item, i, 5));
        }
    }
}
