/*
 * Backs a home list whose row index is also its view type. Row 0 shows a list parsed as JSON from
 * SharedPreferences, and row 1 shows local playlists from PlaylistManager. Each of these rows gets
 * a nested adapter and a button that opens an input sheet. Local playlists are added or removed in
 * PlaylistManager, saved, and then pushed back into the nested adapter. Stored entries are added
 * through an asynchronous HTTP request and removed by rewriting the stored JSON. The public static
 * methods forward to the private handlers so other classes can trigger them.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.DialogEditBinding;
import com.dradeza.musicplayer.databinding.ItemHomePlaylistBinding;
import com.dradeza.musicplayer.utils.favorites.Playlist;
import com.dradeza.musicplayer.utils.favorites.PlaylistManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;
import com.dradeza.musicplayer.utils.AppUtils;

public class HomePlaylistAdapter
        extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Holds the stored list as last parsed from preferences. It is separate from the rows passed
     * to the constructor, and it is replaced on every reload.
     */
    private ArrayList<HashMap<String, Object>> list = new ArrayList();
    /**
     * Assigned when row 1 binds and replaced on each rebind. Local create and delete refresh it,
     * so those paths need that row bound first.
     */
    private LoveListAdapter loveListAdapter;

    /**
     * Assigned when row 0 binds. deleteRemotePlayList calls removeData on it, so row 0 must be
     * bound before then.
     */
    private StarPlayListAdapter starPlayListAdapter;

    public HomePlaylistAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    // 供 AddPlaylistCallback 访问
    public static ArrayList getList(HomePlaylistAdapter adapter) {
        return adapter.list;
    }

    // 供 AddPlaylistCallback 访问
    public static StarPlayListAdapter getStarPlayListAdapter(HomePlaylistAdapter adapter) {
        return adapter.starPlayListAdapter;
    }

    /**
     * Returning the position makes every row its own view type, which lets onBindView branch on 0
     * and 1 by index.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    /**
     * Every row uses the same item layout. Only the binding logic differs by type.
     */
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomePlaylistBinding.class;
    }

    @Override
    public void onBindView(
            ViewBinding viewBinding,
            HashMap<String, Object> data,
            int position,
            int viewType,
            ArrayList<HashMap<String, Object>> datas) {
        ItemHomePlaylistBinding binding = (ItemHomePlaylistBinding) viewBinding;
        // Row 1 lists the local playlists. Clicking an item opens it, and a long press asks to
        // delete it.
        if (viewType == 1) {
            loveListAdapter = new LoveListAdapter(PlaylistManager.getInstance(context).getPlaylists());
            loveListAdapter.setOnItemClickListener((view, playlistData, pos) -> navigateToPlaylist(view, playlistData, pos));
            loveListAdapter.setOnLongItemClickListener((view, itemData, itemPosition) -> buildDeletePlaylistDialog(view, itemData, itemPosition));
            // Keeps up to 999 off-screen item views cached instead of rebinding them while
            // scrolling.
            binding.gdList.setItemViewCacheSize(999);
            binding.gdList.setAdapter(loveListAdapter);
            binding.newGo.setOnClickListener(c -> buildNewPlaylistSheet(c));
        } else if (viewType == 0) {
            // Row 0 parses the stored JSON array into a list of string-keyed maps. Its items open
            // a detail screen or, on a long press, offer removal by position.
            starPlayListAdapter = new StarPlayListAdapter(
                    new Gson().fromJson(context.getSharedPreferences(
                            stringDecrypt(
                                    "",
                                    15),
                            Context.MODE_PRIVATE)
                                    .getString(
                                            stringDecrypt("", 15),
                                            stringDecrypt("", 15)),
                            new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType()));
            starPlayListAdapter.setOnItemClickListener((view, itemData, itemPosition) -> navigateToStarPlaylist(view, itemData, itemPosition));
            starPlayListAdapter.setOnLongItemClickListener(
                    (v, data2, pos) -> buildRemoveDialog(v, data2, pos));
            binding.gdList.setAdapter(starPlayListAdapter);
            binding.newGo.setOnClickListener(c -> showRemoteDialog(c));
        }
        // String.valueOf turns a missing key into the text "null" rather than throwing.
        binding.tag.setText(String.valueOf(data.get(stringDecrypt("", 15))));
    }

    private void showRemoteDialog(View c) {
        // The list is reloaded from preferences each time the sheet opens, so it matches what is
        // stored before an add is requested.
        list = new Gson().fromJson(context.getSharedPreferences(
                stringDecrypt(
                        "",
                        15),
                Context.MODE_PRIVATE)
                .getString(
                        stringDecrypt("", 15),
                        stringDecrypt("", 15)),
                new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
        // Gson gives null for a blank stored list: no saved playlists yet
        if (list == null) {
            list = new ArrayList<>();
        }
        // 初始化view binding
        final DialogEditBinding builder = DialogEditBinding.inflate(LayoutInflater.from(context));
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(builder.getRoot());

        builder.title.setText(stringDecrypt("", 15));
        builder.subTitle.setText(stringDecrypt("", 15));
        builder.textInputLayout1.setHint(stringDecrypt("", 15));
        builder.button1.setText(stringDecrypt(
                "",
                15));
        builder.button2.setText(stringDecrypt("", 15));
        // button1 only closes the sheet. button2 validates the text and sends the request.
        builder.button1.setOnClickListener(v -> dialog.dismiss());
        builder.button2.setOnClickListener(v -> addRemotePlaylist(builder,
                dialog,
                v));

        // 展开底部弹窗
        dialog.setOnShowListener(dialogInterface -> {
            // The sheet container is looked up once the dialog is showing. It is required
            // non-null, and its behavior is forced to the expanded state so the whole form is
            // visible.
            FrameLayout bottomSheet = dialog.findViewById(2131230908);
            Objects.requireNonNull(bottomSheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        dialog.show();
        // The window exists only after show(). Adjust-resize lets the keyboard shrink the sheet
        // instead of covering the input.
        Objects.requireNonNull(dialog.getWindow())
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Objects.requireNonNull(dialog.getWindow())
                .setWindowAnimations(2131886380);
    }

    private void addRemotePlaylist(DialogEditBinding binding, BottomSheetDialog dialog, View c) {
        // With empty input, a toast is shown and the sheet stays open so the user can correct it.
        if (TextUtils.isEmpty(binding.textInputEditText1.getText())) {
            Toast.makeText(context, stringDecrypt(
                    "",
                    15), Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        // The loading indicator is shown before the request is queued. The work continues
        // asynchronously in CreatePlaylistCallback, which receives this adapter and the input
        // binding.
        AppUtils.showLoading(context);

        client.HttpClient builder = new client.HttpClient(18,
                false);
        // The request URL is a fixed prefix followed directly by the entered text.
        builder.url = stringDecrypt("",
                15)
                +
                binding.textInputEditText1.getText();
        builder.build().enqueue(new CreatePlaylistCallback(this, binding));
    }

    private void deleteRemotePlayList(AlertDialog dialog, int position, View v) {
        dialog.dismiss();
        // The list is re-read before removing, so the removal applies to the current stored list.
        // The position is assumed to index the same order that the row 0 adapter shows. An
        // out-of-range position makes remove throw.
        list = new Gson().fromJson(context.getSharedPreferences(
                stringDecrypt(
                        "",
                        15),
                Context.MODE_PRIVATE)
                .getString(
                        stringDecrypt("", 15),
                        stringDecrypt("", 15)),
                new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());

        // Gson gives null for a blank stored list: nothing stored to remove the row from
        if (list != null) {
            list.remove(position);
        }
        // The row is removed from the visible adapter separately from the stored list.
        starPlayListAdapter.removeData(position);

        // The whole list is written back as JSON. apply() persists it in the background.
        context.getSharedPreferences(
                stringDecrypt("", 15),
                Context.MODE_PRIVATE)
                .edit()
                .putString(
                        stringDecrypt("", 15),
                        new Gson().toJson(list))
                .apply();
        Toast.makeText(context, stringDecrypt("", 15), Toast.LENGTH_SHORT).show();
    }

    private void deleteLocalPlaylist(AlertDialog dialog, Playlist data, View v) {
        dialog.dismiss();
        PlaylistManager manager = PlaylistManager.getInstance(context);
        String targetName = data.name;

        // Matching is by name, which buildPlaylist sets to a random UUID, so a repeated label does
        // not select the wrong playlist. Only the first match is removed. The removal is saved, a
        // toast is shown, and the row 1 adapter is refreshed before returning.
        for (int i = 0; i < manager.playlists.size(); i++) {
            if (manager.playlists.get(i).name.equals(targetName)) {
                manager.playlists.remove(i);
                manager.save();
                Toast.makeText(
                        context,
                        stringDecrypt(
                                "",
                                15),
                        Toast.LENGTH_SHORT)
                        .show();
                loveListAdapter.refreshData(PlaylistManager.getInstance(context).getPlaylists());
                return;
            }
        }
        // This toast is reached only when no playlist with that name exists.
        Toast.makeText(
                context,
                stringDecrypt(
                        "",
                        15),
                Toast.LENGTH_SHORT)
                .show();
    }

    private void buildDeletePlaylistDialog(View v, Playlist data, int position) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(stringDecrypt(
                        "",
                        15))
                .setMessage(
                        stringDecrypt("", 15)
                                + data.label
                                + stringDecrypt("", 15))
                .setPositiveButton(stringDecrypt("", 15), null)
                .setNegativeButton(stringDecrypt("", 15), null)
                .create();
        // The buttons exist only after show(), so their handlers are set here. Replacing the click
        // listener bypasses the automatic dismissal, which leaves the handler to dismiss the
        // dialog itself.
        dialog.setOnShowListener(
                dialogInterface -> {
                    Button Delete = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    Button Cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    Delete.setOnClickListener(view -> deleteLocalPlaylist(dialog, data, view));
                    Cancel.setOnClickListener(view -> dialog.dismiss());
                });
        dialog.show();
    }

    /**
     * Same confirm flow as buildDeletePlaylistDialog, but the entry is identified by its row
     * position in the stored list.
     */
    private void buildRemoveDialog(View v, HashMap<String, Object> data, int position) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(stringDecrypt("", 15))
                .setMessage(stringDecrypt("", 15) + data.get(stringDecrypt("", 15))
                        + stringDecrypt("", 15))
                .setPositiveButton(stringDecrypt("", 15), null)
                .setNegativeButton(stringDecrypt("", 15), null)
                .create();
        dialog.setOnShowListener(
                dialogInterface -> {
                    Button Delete = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    Button Cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    Delete.setOnClickListener(view -> deleteRemotePlayList(dialog, position, view));
                    Cancel.setOnClickListener(view -> dialog.dismiss());
                });
        dialog.show();
    }

    /**
     * Same sheet setup as showRemoteDialog, except that button2 creates a local playlist instead
     * of sending a request.
     */
    private void buildNewPlaylistSheet(View c) {
        final DialogEditBinding builder = DialogEditBinding.inflate(LayoutInflater.from(context));
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(builder.getRoot());

        builder.title.setText(stringDecrypt("", 15));
        builder.subTitle.setText(stringDecrypt("", 15));
        builder.textInputLayout1.setHint(stringDecrypt("", 15));
        builder.button1.setText(stringDecrypt("", 15));
        builder.button2.setText(stringDecrypt("", 15));
        builder.button1.setOnClickListener(v -> dialog.dismiss());
        builder.button2.setOnClickListener(v -> buildPlaylist(builder, dialog, v));
        // 展开底部弹窗
        dialog.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = dialog.findViewById(2131230908);
            Objects.requireNonNull(bottomSheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        dialog.show();
        Objects.requireNonNull(dialog.getWindow())
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Objects.requireNonNull(dialog.getWindow())
                .setWindowAnimations(2131886380);
    }

    private void buildPlaylist(DialogEditBinding binding, BottomSheetDialog dialog, View c) {
        // With empty input, a toast is shown and the sheet stays open.
        if (TextUtils.isEmpty(binding.textInputEditText1.getText())) {
            Toast.makeText(context, stringDecrypt("", 15), Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        PlaylistManager manager = PlaylistManager.getInstance(context);
        String inputName = String.valueOf(binding.textInputEditText1.getText());
        // 添加新歌单
        Playlist newPlaylist = new Playlist();
        // The name is a fresh UUID that serves as the playlist's identity for deletion, while the
        // label keeps the user's text.
        newPlaylist.name = UUID.randomUUID().toString();
        newPlaylist.label = inputName;
        // This is the creation time in milliseconds since the epoch.
        newPlaylist.createdAt = System.currentTimeMillis();
        newPlaylist.songs = new ArrayList<>();

        // The playlist is added to the manager's list and then saved. Refreshing from getPlaylists
        // shows it in row 1.
        manager.playlists.add(newPlaylist);
        manager.save();
        loveListAdapter.refreshData(PlaylistManager.getInstance(context).getPlaylists());
    }

    private void navigateToStarPlaylist(View v, HashMap<String, Object> data, int position) {
        // Copies four map values into the bundle as strings. A missing key arrives as "null".
        final Bundle bundle = new Bundle();
        bundle.putString(stringDecrypt(
                "",
                15),
                String.valueOf(data.get(stringDecrypt("", 15))));
        bundle.putString(
                stringDecrypt("", 15),
                String.valueOf(data.get(stringDecrypt("", 15))));
        bundle.putString(
                stringDecrypt("", 15),
                String.valueOf(data.get(stringDecrypt("", 15))));
        bundle.putString(
                stringDecrypt("", 15),
                String.valueOf(data.get(stringDecrypt("", 15))));

        Navigation.findNavController(v).navigate(R.id.action_navigation_favorites_to_navigation_staritem, bundle);
    }

    private void navigateToPlaylist(View view, Playlist data, int position) {
        Bundle bundle = new Bundle();
        // The playlist's UUID name and its label are passed, so the destination can look up the
        // playlist and show its title.
        bundle.putString(stringDecrypt("", 15), data.name);
        bundle.putString(
                stringDecrypt("", 15),
                "");
        bundle.putString(
                stringDecrypt("", 15),
                data.label);

        NavController navController = Navigation.findNavController(view);
        navController.navigate(R.id.action_navigation_home_to_navigation_routeFragment2, bundle);
    }

    /**
     * Each static helper below forwards to the matching private method or repeats its small body.
     */
    public static void deleteStarPlaylist(HomePlaylistAdapter adapter, AlertDialog dialog, int position, View v) {
        adapter.deleteRemotePlayList(dialog, position, v);
    }

    public static void deletePlaylist(HomePlaylistAdapter adapter, AlertDialog dialog, Playlist data, View v) {
        adapter.deleteLocalPlaylist(dialog, data, v);
    }

    public static void createFavoritePlaylist(HomePlaylistAdapter adapter, DialogEditBinding binding, BottomSheetDialog dialog, View c) {
        adapter.buildPlaylist(binding, dialog, c);
    }

    public static void createRemotePlaylist(HomePlaylistAdapter adapter, DialogEditBinding binding, BottomSheetDialog dialog, View c) {
        adapter.addRemotePlaylist(binding, dialog, c);
    }

    public static void showNewPlaylistSheet(HomePlaylistAdapter adapter, View c) {
        adapter.buildNewPlaylistSheet(c);
    }

    public static void reloadAndShowSheet(HomePlaylistAdapter adapter, View c) {
        adapter.showRemoteDialog(c);
    }

    public static void handlePlaylistClick(HomePlaylistAdapter adapter, View view, Playlist data, int position) {
        adapter.navigateToPlaylist(view, data, position);
    }

    public static void showRemoveDialog(HomePlaylistAdapter adapter, View v, HashMap<String, Object> data, int position) {
        adapter.buildRemoveDialog(v, data, position);
    }

    // 删除确认框的取消按钮
    public static void dismissAlert(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    // 底部弹窗的取消按钮
    public static void dismissEditSheet(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void dismissBottomSheet(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    // 展开底部弹窗
    public static void expandSheet(BottomSheetDialog dialog, DialogInterface dialogInterface) {
        FrameLayout bottomSheet = dialog.findViewById(2131230908);
        Objects.requireNonNull(bottomSheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public static void adjustSheetState(BottomSheetDialog dialog, DialogInterface dialogInterface) {
        expandSheet(dialog, dialogInterface);
    }

    /**
     * Each pair of characters becomes one byte: the first character's index in the lookup string
     * gives the high four bits, and the second's gives the low four bits. An odd trailing
     * character is ignored, because len / 2 rounds down.
     */
    public static String stringDecrypt(String input, int key) {
        try {
            int len = input.length();
            int castIndex = len / 2;
            byte[] byteValue = new byte[castIndex];
            char[] chars = input.toCharArray();
            String mIntegerVal = "";
            for (int i = 0; i < castIndex; i++) {
                byteValue[i] = (byte) ((mIntegerVal.indexOf(chars[i * 2]) << 4)
                        | mIntegerVal.indexOf(chars[i * 2 + 1]));
            }
            // With key 15, the effective key is 0x0F ^ 0x56 = 0x59.
            key = key ^ 0x56;
            // The first byte is XORed with 5. Each later byte is XORed with the already-decoded
            // previous byte and with the key. For example, raw bytes 0x10 and 0x20 give 0x15 and
            // then 0x20 ^ 0x15 ^ 0x59 = 0x6C. This chaining means the bytes must be processed in
            // order.
            byteValue[0] = (byte) (byteValue[0] ^ 5);
            for (int i = 1; i < castIndex; i++) {
                byteValue[i] = (byte) (byteValue[i] ^ byteValue[i - 1] ^ key);
            }
            return new String(byteValue, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
