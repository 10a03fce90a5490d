/*
 * Binds a list of map-backed rows into item views, filling two text fields from each map and a
 * checkbox whose state comes from a shared set of selected positions. A long press outside
 * multi-select mode turns the mode on and selects that row. toggleSelection, selectAllItems and
 * endMultiSelectMode change the same set and refresh the views. The first two also retitle
 * actionMode with the selection count when it is set.
 */
package com.dradeza.musicplayer.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;
import androidx.viewbinding.ViewBinding;

import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemMusicBangSelectListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import theme.ThemeColorHelper;

import app.download.DownloadMarker;
import app.download.DownloadTaskMarker;

public class BangSelectListAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Turns a text of character pairs into bytes, then unmasks them in a chain, so each output
     * byte depends on the one before it and decoding must run in order. Any exception is printed
     * and an empty string is returned instead of being thrown.
     */
    public static String stringDecrypt(String text, int random) {
        try{
            byte[] bytes = new byte[text.length() / 2];
            byte[] encryptedBytes = new byte[bytes.length];
            char[] charText = text.toCharArray();

            for(int n = 0; n < bytes.length; ++n) {
                // The first character's index in the lookup string becomes the high four bits and
                // the second character's index becomes the low four bits of one byte.
                int i = "".indexOf(charText[n * 2]) << 4;
                encryptedBytes[n] = (byte)(i | "".indexOf(charText[n * 2 + 1]));
            }

            // The key mixes the caller's random value with a fixed constant. The first byte is
            // unmasked with its own constant only.
            byte xorKey = (byte)(random ^ '\u002c');
            byte previous = (byte)(encryptedBytes[0] ^ 'D');
            bytes[0] = previous;

            for(int i = 1; i < bytes.length; ++i) {
                byte current = encryptedBytes[i];
                bytes[i] = previous = (byte)(previous ^ current ^ xorKey);
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * This is the same list given to the base class, and selectAllItems uses its size to know how
     * many positions to add.
     */
    private ArrayList<HashMap<String, Object>> data;
    private boolean isMultiSelectMode = false; // 默认非多选模式
    /**
     * Stores adapter positions, not rows, so a selection follows an index rather than the content
     * shown there.
     */
    private Set<Integer> selectedItems; // 记录已选中的项
    private DownloadMarker onMoreClickListener;
    private DownloadTaskMarker onMultiListener;
    private ActionMode actionMode;

    public BangSelectListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
        this.data = data;
        this.selectedItems = new HashSet<>(); // 初始化已选项集合
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicBangSelectListBinding.class;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        // This cast holds because onCreateView returns this binding class for the only view type,
        // 0.
        ItemMusicBangSelectListBinding binding = (ItemMusicBangSelectListBinding) viewBinding;

        // **绑定数据**
        if (item.containsKey(stringDecrypt("", 0x77))) {
            binding.name.setText(String.valueOf(item.get(stringDecrypt("", 0x77))));
            binding.content.setText(String.valueOf(item.get(stringDecrypt("", 0x77))));
        }
        else if (item.containsKey(stringDecrypt("", 0x77))) {
            binding.name.setText(String.valueOf(item.get(stringDecrypt("", 0x77))));
            binding.content.setText(String.valueOf(item.get(stringDecrypt("", 0x77))));
        }
        else {
            binding.name.setText(String.valueOf(item.get(stringDecrypt("", 0x77))));
            binding.content.setText(String.valueOf(item.get(stringDecrypt("", 0x77))));
        }

        // 设置 CheckBox 状态
        binding.checkbox.setChecked(selectedItems.contains(position));

        // **长按事件**
        binding.getRoot().setOnLongClickListener(v -> {
            // Returning true consumes the long press. When the mode is already on, false lets the
            // press pass on.
            if (!isMultiSelectMode) {
                startMultiSelectMode();
                toggleSelection(position);
                return true;
            }
            return false;
        });

        // 动态设置颜色
        binding.name.setTextColor(ThemeColorHelper.resolveColor(this.context, R.attr.colorOnBackground, R.color.color_dark_60));
        binding.content.setTextColor(ThemeColorHelper.resolveColor(this.context, R.attr.colorOnBackground, R.color.color_dark_60));
    }

    // 监听器当前不被保存
    public void setOnMoreClickListener(DownloadMarker listener) {

    }

    // 监听器当前不被保存
    public void setOnMultiListener(DownloadTaskMarker listener) {
    }

    // **开启多选模式**
    public void startMultiSelectMode() {
        isMultiSelectMode = true;
        notifyDataSetChanged();
    }

    // **切换选中状态**
    public void toggleSelection(int position) {
        // Toggling is symmetric: calling it twice on position 3 leaves the set as it was.
        if (selectedItems.contains(position)) {
            selectedItems.remove(position);
        } else {
            selectedItems.add(position);
        }
        notifyItemChanged(position);

        // **同步更新 ActionMode 标题**
        if (actionMode != null) {
            // The title is the count followed by a decoded suffix, for example 2 selected rows
            // give "2" plus that suffix.
            actionMode.setTitle(selectedItems.size() + stringDecrypt("", 0x77));
        }

        if (selectedItems.isEmpty()) {
        }
    }
    // **获取已选项**
    public Set<Integer> getSelectedItems() {
        // Returns the live set, so changes made by the caller alter what the adapter shows after
        // the next refresh.
        return selectedItems;
    }

    // **全选 / 取消全选**
    public void selectAllItems(boolean selectAll) {
        if (selectAll) {
            // Adds every index from 0 to size − 1, so a list of 4 rows yields {0, 1, 2, 3}.
            for (int i = 0; i < data.size(); i++) {
                selectedItems.add(i);
            }
        } else {
            selectedItems.clear();
        }
        notifyDataSetChanged();

        // **同步更新 ActionMode 标题**
        if (actionMode != null) {
            actionMode.setTitle(selectedItems.size() + stringDecrypt("", 0x77));
        }
    }

    /**
     * Clears the mode and the selection and redraws all rows, but does not touch actionMode or its
     * title.
     */
    public void endMultiSelectMode() {
        isMultiSelectMode = false;
        selectedItems.clear();
        notifyDataSetChanged();
    }
}
