/*
 * Shows one playlist's header (title, subtitle and a cover bitmap loaded through Glide) and its
 * song list, reading those values from the fragment arguments in onInitView. A refresh is started
 * from lazyLoad and from onInitView, and onListRefreshed routes a refresh event into getMusicList,
 * which hands a PlaylistLoadTask to a new single-thread executor. The app bar offset drives
 * updateHeaderAlpha to cross-fade the header and the toolbar title. The toolbar menu either opens
 * the download screen or sends a collect request for the current id. Static bridge and accessor
 * methods at the bottom expose the private methods and fields to code outside the class.
 */
package com.dradeza.musicplayer.ui.playlist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Preconditions;
import com.google.android.material.appbar.AppBarLayout;
import com.dradeza.musicplayer.DownloadActivity;
import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.StatelessClickListener;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.base.BaseFragment;
import com.dradeza.musicplayer.databinding.FragmentSonglistDetailBinding;
import com.dradeza.musicplayer.ui.playlist.adapter.PlaylistAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.dradeza.musicplayer.utils.AppUtils;

public class PlaylistDetailFragment extends BaseFragment<FragmentSonglistDetailBinding> {

    /**
     * Playlist id from the arguments; it is appended to the collect URL and passed to
     * getMusicList, and stays null when there are no arguments.
     */
    private String id;
    private String title;
    private PlaylistAdapter adapter;
    private int page = 1;
    /**
     * -1 means the app bar has not been measured yet; the first offset callback fills it in and
     * later callbacks reuse that value.
     */
    private int scrollRange = -1;
    /**
     * setSongs replaces the whole list rather than its contents, so a reference obtained earlier
     * from getSongs keeps pointing at the old list.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Final, so getData always hands out the same list object; only its contents can change.
     */
    private final ArrayList<HashMap<String, Object>> data = new ArrayList<>();

    /**
     * A zero delay starts the refresh layout's refresh at once instead of after an animation
     * pause.
     */
    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh(0);
    }

    /**
     * Hiding on every resume keeps the bottom navigation hidden after returning from another
     * screen, such as the download activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideBottomNavigation();
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void hideBottomNavigation() {
        // getActivity is null when detached, and instanceof is false for null, so the call becomes
        // a no-op then or under any other host activity.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).hideBottomNavigation();
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void showBottomNavigation() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showBottomNavigation();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSonglistDetailBinding binding, FragmentActivity activity) {
        // A cache this large keeps almost every row's view alive instead of rebinding rows as they
        // scroll back in.
        binding.rv.setItemViewCacheSize(9999);

        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, new PlaylistDetailInsetsListener(this, binding));
        binding.toolbar.setNavigationOnClickListener(new StatelessClickListener(9));

        binding.toolbar.setOverflowIcon(ContextCompat.getDrawable(context, 2131165362));
        binding.appbar.addOnOffsetChangedListener(new AppBarOffsetListener(this, binding, 1));

        // Without arguments no menu or refresh listener is registered and no header data is shown.
        if (getArguments() != null) {
            id = getArguments().getString(stringDecrypt("", 57));
            title = getArguments().getString(stringDecrypt("", 57));
            binding.toolbar.setOnMenuItemClickListener(new PlaylistDetailMenuListener(this));
            binding.toolbar.setTitle(title);
            binding.title.setText(title);
            binding.subTitle.setText(getArguments().getString(stringDecrypt("", 57)));
            // Throws before Glide is used if the fragment has no context.
            Preconditions.checkNotNull(context, "");
            // The fifth argument value is loaded as a Bitmap URL and delivered to
            // PlaylistDetailCoverTarget, which receives the binding to display it.
            RequestBuilder<Bitmap> request = Glide.get(context).getRequestManagerRetriever().get(context).asBitmap().load(getArguments().getString(stringDecrypt("", 57)));
            request.into(new PlaylistDetailCoverTarget(binding));
            // The listener is set before autoRefresh so that the refresh started on the next line
            // reaches it.
            binding.srl.setOnRefreshListener(new PlaylistDetailMenuListener(this));
            binding.srl.autoRefresh(0);
        }
    }

    // Fades the toolbar title in and the header out while the app bar collapses.
    private void updateHeaderAlpha(FragmentSonglistDetailBinding binding, AppBarLayout appBarLayout, int verticalOffset) {
        // Measured only once, so a later change in the app bar's total scroll range is not picked
        // up.
        if (scrollRange == -1) {
            scrollRange = appBarLayout.getTotalScrollRange();
        }
        // Example with a range of 600: offset -150 gives 0.25, so the title alpha is max(0, -0.07)
        // = 0 and the header alpha is 1 - 0.5 = 0.5. Offset -300 gives 0.5, so the title alpha is
        // about 0.29 and the header alpha is 0. The header is gone by half collapse, and the title
        // only starts to appear after 30%.
        float alpha =  Math.abs(verticalOffset) / (float) scrollRange;
        View toolbarContent = AppUtils.getToolbarTitleView(binding.toolbar);
        if (toolbarContent != null) {
            toolbarContent.setAlpha(Math.max(.0f, (alpha - .3f) / .7f));
        }
        alpha = 1.f - Math.min(alpha / .5f, 1.f);
        binding.buttonLayout.setAlpha(alpha);
        binding.title.setAlpha(alpha);
        binding.subTitle.setAlpha(alpha);
    }

    /**
     * Both ids are tested independently, and the method returns false either way, so the click is
     * reported as not consumed.
     */
    private boolean handleMenuItem(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.download) {
            startActivity(new Intent(context, DownloadActivity.class));
        }
        if (menuItem.getItemId() == R.id.collect) {
            // The loading indicator is shown before the request is enqueued; PlaylistCallback,
            // built with this fragment and mode 1, handles the response.
            AppUtils.showLoading(context);
            client.HttpClient cb = new client.HttpClient(18, false);
            cb.url = stringDecrypt("", 57) + id;
            cb.build().enqueue(new PlaylistCallback(this, 1));
        }
        return false;
    }

    /**
     * The id sits between two decoded URL parts, and the executor handed in is passed to
     * PlaylistDetailCallback along with the fragment.
     */
    private void fetchMusicList(String s, ExecutorService service) {
        client.HttpClient cb = new client.HttpClient(18, false);
        cb.url = stringDecrypt("", 57) + s + stringDecrypt("", 57);
        cb.build().enqueue(new PlaylistDetailCallback(this, service));
    }

    private void refreshOnEvent(com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        getMusicList(id);
    }

    /**
     * Each call creates a new single-thread executor, and the task receives that executor together
     * with the id and this fragment.
     */
    public  void getMusicList(String id) {
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(new PlaylistLoadTask(2, id, this, executor));
    }

    /**
     * Resolves the navigation controller from the clicked view, so it needs no fragment instance.
     */
    private static void navigateUpFromView(View v) {
        Navigation.findNavController(v).navigateUp();
    }

    // Decodes a hex string obfuscated with a running XOR.
    public static String stringDecrypt(String encrypt, int key) {
        try {
            int length = encrypt.length() / 2;
            char[] ch = encrypt.toCharArray();
            byte[] result = new byte[length];
            for (int i = 0; i < length; i++) {
                result[i] = (byte)((byte)("".indexOf(ch[2 * i]) << 4 | (byte)("".indexOf(ch[2 * i + 1]))));
            }
            byte xor = (byte)(key ^ 0x57);
            byte key1 = (byte)(result[0] ^ 0x52);
            result[0] = key1;
            for (int j = 1; j < length; j++) {
                byte result1 = (byte)(result[j] ^ xor);
                key1 = (byte)(key1 ^ result1);
                result[j] = key1;
            }
            return new String(result, "");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Static bridges to the private methods, callable from classes that hold only a fragment
     * reference.
     */
    public static void onOffsetChanged(PlaylistDetailFragment fragment, FragmentSonglistDetailBinding binding, AppBarLayout appBarLayout, int verticalOffset) {
        fragment.updateHeaderAlpha(binding, appBarLayout, verticalOffset);
    }

    public static boolean onMenuItemClick(PlaylistDetailFragment fragment, MenuItem item) {
        return fragment.handleMenuItem(item);
    }

    public static void fetchMusicList(PlaylistDetailFragment fragment, String id, ExecutorService executorService) {
        fragment.fetchMusicList(id, executorService);
    }

    public static void onListRefreshed(PlaylistDetailFragment fragment, com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        fragment.refreshOnEvent(event);
    }

    public static void navigateUp(View v) {
        navigateUpFromView(v);
    }

    /**
     * The accessors return the fragment's own fields as raw types, so callers share and can mutate
     * the same lists and adapter.
     */
    public  static ArrayList getData(PlaylistDetailFragment fragment) {
        return fragment.data;
    }

    public static String getId(PlaylistDetailFragment fragment) {
        return fragment.id;
    }

    public static PlaylistAdapter getAdapter(PlaylistDetailFragment fragment) {
        return fragment.adapter;
    }

    public static void setAdapter(PlaylistDetailFragment fragment, PlaylistAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static ArrayList getSongs(PlaylistDetailFragment fragment) {
        return fragment.listmap;
    }

    public static void setSongs(PlaylistDetailFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }
}
