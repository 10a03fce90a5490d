/*
 * Shows the songs of one saved playlist and lets the user play, download or remove them. On init
 * the playlist id is read from the arguments and looked up in PlaylistManager. Its song list is
 * round-tripped through Gson into listmap, and a parallel list, data, is built with three string
 * fields per song. The adapter over listmap routes taps to onItemClicked (playback), onMoreClicked
 * (download) and showLoveDialog (removal). Because adapter positions index both listmap and data,
 * the two lists must stay the same length and order, so every removal takes the same index out of
 * both.
 */
package com.dradeza.musicplayer.ui.home;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;
import com.scwang.smart.refresh.header.FalsifyFooter;
import com.scwang.smart.refresh.header.FalsifyHeader;
import com.dradeza.musicplayer.DownloadActivity;
import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.base.BaseFragment;
import com.dradeza.musicplayer.databinding.FragmentLoveDetailBinding;
import com.dradeza.musicplayer.ui.home.adapter.LoveDetailListAdapter;
import com.dradeza.musicplayer.utils.MusicDownloader;
import com.dradeza.musicplayer.utils.favorites.FavoriteSong;
import com.dradeza.musicplayer.utils.favorites.Playlist;
import com.dradeza.musicplayer.utils.favorites.PlaylistManager;

import java.util.ArrayList;
import java.util.HashMap;

import app.playback.PlaylistHolder;
import com.dradeza.musicplayer.utils.MapUtils;

public class LoveDetailFragment extends BaseFragment<FragmentLoveDetailBinding> {
    /**
     * Set only in setupRecyclerAdapter; showLoveDialog notifies it after a removal, so it stays
     * null if the playlist failed to load.
     */
    private LoveDetailListAdapter adapter;
    private int ye=1;
    private int scrollRange = -1;
    private String id;
    private String title;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>(); //总的数据源
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * One trimmed entry per listmap entry, in the same order; it is the list handed to
     * PlaylistHolder for playback.
     */
    private final ArrayList<HashMap<String, Object>> data = new ArrayList<>();

    @Override
    @SuppressLint({"RestrictedApi", "UnsafeOptInUsageError"})
    public void onInitView(Bundle savedInstanceState, @NonNull FragmentLoveDetailBinding binding, @NonNull FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(999);
        // Pads the list's bottom by the system window inset so the last rows can scroll clear of
        // the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, (v, insets) -> {
            binding.rv.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
            return insets;
        });
        binding.toolbar.setNavigationOnClickListener(LoveDetailFragment::navigateUp);
        binding.toolbar.setOverflowIcon(ContextCompat.getDrawable(context,R.drawable.ic_baseline_more_vert_24));
        binding.toolbar.setOnMenuItemClickListener(this::onMenuItemSelected);

        binding.srl.setRefreshHeader(new FalsifyHeader(context, null));
        binding.srl.setRefreshFooter(new FalsifyFooter(context, null));

        // Without arguments nothing is loaded, adapter stays null and the list stays empty.
        if (getArguments() != null) {
            binding.toolbar.setTitle(getArguments().getString(stringDecrypt("", 119)));
            id = getArguments().getString(stringDecrypt("", 119));
            // A NullPointerException or JsonSyntaxException anywhere in this block is printed, and
            // then no adapter is attached.
            try {
                HashMap<String,Object> playlistMap=MapUtils.toMap(PlaylistManager.getInstance(context).findPlaylist(id));
                // Serializing the stored value to JSON and parsing it back with
                // LoveDetailListToken turns whatever object the map holds into an ArrayList of
                // string-keyed maps.
                listmap=GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(playlistMap.get(stringDecrypt("", 119))),new LoveDetailListToken().getType());

                binding.toolbar.setSubtitle(stringDecrypt("", 119)+listmap.size()+stringDecrypt("", 119));
                // Each value is copied through String.valueOf, so a key missing from the source
                // map is stored as the text "null", not as a null.
                for(HashMap<String,Object> map:listmap){
                    HashMap<String, Object> hashmap = new HashMap<>();
                    hashmap.put(stringDecrypt("", 119), String.valueOf(map.get(stringDecrypt("", 119))));
                    hashmap.put(stringDecrypt("", 119), String.valueOf(map.get(stringDecrypt("", 119))));
                    hashmap.put(stringDecrypt("", 119), String.valueOf(map.get(stringDecrypt("", 119))));
                    data.add(hashmap);
                }


                context.runOnUiThread(() -> setupRecyclerAdapter(binding));
            } catch (NullPointerException | JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the bottom navigation is hidden again whenever this screen
        // returns to the front.
        hideBottomNavigation();
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void showBottomNavigation() {
        if (getActivity() != null) {
            if ((getActivity()) instanceof MainActivity) {
                ((MainActivity) (getActivity())).showBottomNavigation();
            }
        }
    }

    /**
     * Does nothing unless the host is a MainActivity.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private void hideBottomNavigation() {
        if (getActivity() != null) {
            if ((getActivity()) instanceof MainActivity) {
                ((MainActivity) (getActivity())).hideBottomNavigation();
            }
        }
    }

    public static String stringDecrypt(String input, int seed) {
        try {
            int c = seed ^ 0x64;
            byte[] bytes = new byte[input.length()/2];
            final char[] chars = input.toCharArray();
            for (int x=0; x<bytes.length; x++) {
                bytes[x] = (byte) (
                        "".indexOf(chars[(x*2)]) << 0x4 |
                         "".indexOf(chars[(x*2+1)]));
            }
            bytes[0] = (byte) (118 ^ bytes[0]);
            for (int x=1; x<bytes.length; x++) {
                bytes[x] = (byte) (bytes[x-1] ^ bytes[x] ^ c);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Only the download item is acted on, by opening DownloadActivity; false is returned in every
     * case, so the event is never reported as consumed.
     */
    private boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.down) {
            startActivity(new Intent(context, DownloadActivity.class));
            return false;
        }
        return false;
    }

    /**
     * The view and item are not used; playback is driven by the whole data list plus the tapped
     * position, after MainActivity's shared adapter is refreshed with listmap.
     */
    private void onItemClicked(final View mView, final HashMap item, final int mPosition) {
        MainActivity.musicAdapter.refreshData(listmap);
        PlaylistHolder.getInstance().items = data;
        PlaylistHolder.getInstance().count = mPosition;
        com.dradeza.musicplayer.MediaControllerProvider.getInstance().controller.getTransportControls().play();
    }

    private static void navigateUp(View view) {
        Navigation.findNavController(view).navigateUp();
    }

    public static void navigateUp3(View view) {
        navigateUp(view);
    }

    /**
     * These static wrappers forward to the private instance handlers, so code holding a fragment
     * reference can trigger them.
     */
    public static boolean handleMenuItem(LoveDetailFragment fragment, MenuItem item) {
        return fragment.onMenuItemSelected(item);
    }

    public static void onItemClick(LoveDetailFragment fragment, View view, HashMap<String, Object> item, int position) {
        fragment.onItemClicked(view, item, position);
    }

    public static void onMoreClicked(LoveDetailFragment fragment, View view, HashMap<String, Object> item, int position) {
        fragment.onMoreClicked(view, item, position);
    }

    public static void onLoveClicked(LoveDetailFragment fragment, FragmentLoveDetailBinding binding, View view, HashMap<String, Object> item, int position) {
        fragment.showLoveDialog(binding, view, item, position);
    }

    /**
     * requireActivity is cast to MainActivity, so a different host raises ClassCastException; the
     * song id is read from the tapped item.
     */
    private void onMoreClicked(final View mView, final HashMap item, final int mPosition) {
        MusicDownloader.startDownload(context, String.valueOf(item.get(stringDecrypt("", 119))), ((MainActivity) requireActivity()).getBinding().getRoot());
    }

    /**
     * The view argument is ignored; the method only dismisses the dialog.
     */
    private static void closeDialog(AlertDialog ald, View mv) {
        ald.dismiss();
    }

    public static void dismissDialog(AlertDialog ald, View mv) {
        closeDialog(ald, mv);
    }

    /**
     * The buttons are created with null listeners, and the real listeners are attached in the show
     * listener, because getButton returns the buttons only once the dialog is shown. A listener
     * set directly on the button replaces the dialog's automatic dismiss, so the positive handler
     * dismisses explicitly.
     */
    private void showLoveDialog(final FragmentLoveDetailBinding binding, final View mView, final HashMap item, final int mPosition) {
        AlertDialog ald = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 119), null)
                .setNegativeButton(stringDecrypt("", 119), null)
                .create();
        ald.setTitle(stringDecrypt("", 119));
        ald.setMessage(stringDecrypt("", 119) + item.get(stringDecrypt("", 119)) + stringDecrypt("", 119));
        ald.setOnShowListener(dialog -> {
            View positiveButton = ald.getButton(DialogInterface.BUTTON_POSITIVE);
            View negativeButton = ald.getButton(DialogInterface.BUTTON_NEGATIVE);
            positiveButton.setOnClickListener(v -> {
                ald.dismiss();
                PlaylistManager playlistManager = PlaylistManager.getInstance(context);
                String playlistId = id;
                // List.remove compares with equals, so whether a stored song matches this object,
                // which carries only the id and two empty strings, depends on FavoriteSong.equals.
                FavoriteSong favoriteSong = new FavoriteSong(String.valueOf(item.get(stringDecrypt("", 119))) , "", "");
                Playlist playlist = playlistManager.findPlaylist(playlistId);
                boolean love;
                if (playlist != null) {
                    love = playlist.songs.remove(favoriteSong);

                    if (love) {
                        // The playlist is saved only when a song was actually removed.
                        playlistManager.save();
                    }
                } else {
                    love = false;
                }
                if (love) {
                    try {
                        // mPosition was captured when the dialog opened; both lists lose that same
                        // index to stay aligned, and an out-of-range index is caught below.
                        listmap.remove(mPosition);
                        data.remove(mPosition);
                        adapter.notifyItemRemoved(mPosition);
                        // Rebinds the rows that moved up so their positions stay correct. For
                        // example, with 5 songs and position 2 removed, the size becomes 4 and
                        // rows 2 to 3 are refreshed; removing the last row skips this, since
                        // mPosition then equals the new size.
                        if(mPosition != listmap.size()){
                            adapter.notifyItemRangeChanged(mPosition, listmap.size()-mPosition);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binding.toolbar.setSubtitle(stringDecrypt("", 119) + listmap.size() + stringDecrypt("", 119));
                    Toast.makeText(context, stringDecrypt("", 119), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, stringDecrypt("", 119), Toast.LENGTH_SHORT).show();
                }
            });
            negativeButton.setOnClickListener(v -> closeDialog(ald, v));
        });
        ald.show();
    }

    private void setupRecyclerAdapter(final FragmentLoveDetailBinding binding) {
        // Animates the layout change as the adapter is attached.
        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
        adapter = new LoveDetailListAdapter(listmap);
        adapter.setOnItemClickListener(this::onItemClicked);
        adapter.setOnMoreClickListener(this::onMoreClicked);
        adapter.setOnLoveClickListener((view, item, position) -> showLoveDialog(binding, view, item, position));
        binding.rv.setAdapter(adapter);
    }
}
