/*
 * Shows the detail screen for one list chosen by id: a collapsing header with title, subtitle and
 * cover, above a pull-to-refresh list loaded over HTTP. onInitView reads the arguments, wires the
 * listeners and starts a refresh. The refresh calls getBangList, which runs runBangListTask on a
 * new single-thread executor. That task enqueues a request whose callback reaches the adapter and
 * lists through the static accessors at the end.
 */
package com.dradeza.musicplayer.ui.bang;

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
import com.dradeza.musicplayer.DownloadActivity;
import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.StatelessClickListener;
import com.dradeza.musicplayer.base.BaseFragment;
import com.dradeza.musicplayer.databinding.FragmentBangDetailBinding;
import com.dradeza.musicplayer.ui.bang.adapter.BanglistAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.dradeza.musicplayer.utils.AppUtils;

public class BangDetailFragment extends BaseFragment<FragmentBangDetailBinding> {
    private String id;
    private String title;
    private int page = 1;
    /**
     * Total scroll range of the app bar, read once on the first offset change; -1 means not yet
     * read.
     */
    private int scrollRange = -1;
    private BanglistAdapter adapter;
    /**
     * Replaced wholesale through setListmap, so a reference taken earlier may no longer be the
     * current list.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList();
    private final ArrayList<HashMap<String, Object>> data = new ArrayList();

    public static void navigateUp(View view) {
        Navigation.findNavController(view).navigateUp();
    }

    /**
     * Auto refresh with no delay fires the refresh listener and so reloads the list.
     */
    @Override
    public void lazyLoad() {
        ((FragmentBangDetailBinding)this.binding).srl.autoRefresh(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the bottom navigation stays hidden on this
        // screen.
        this.hideBottomNavigation();
    }

    @Override
    @SuppressLint(value={"RestrictedApi"})
    public void onInitView(Bundle savedInstanceState, FragmentBangDetailBinding binding, FragmentActivity activity) {
        // Keeps up to 9999 off-screen item views cached, so scrolling back reuses them instead of
        // binding them again.
        binding.rv.setItemViewCacheSize(9999);
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, new BangInsetsListener(this, binding));
        binding.toolbar.setNavigationOnClickListener(new StatelessClickListener(4));
        binding.toolbar.setOverflowIcon(ContextCompat.getDrawable(this.context, 2131165362));
        binding.toolbar.setOnMenuItemClickListener(new BangMenuListener(this));
        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener)(appBarLayout, verticalOffset) -> {
            if (this.scrollRange == -1) {
                this.scrollRange = appBarLayout.getTotalScrollRange();
            }
            // Example with a range of 400 px and an offset of -200: the percentage is 0.5, the
            // toolbar title alpha is (0.5-0.3)/0.7 ≈ 0.29, and the header views reach alpha 0. The
            // title only starts to appear past 30% collapse, and the header is fully hidden from
            // 50%.
            float percentage = (float)Math.abs(verticalOffset) / this.scrollRange;
            View titleView = AppUtils.getToolbarTitleView(binding.toolbar);
            if (titleView != null) {
                float paddedAlpha = Math.max(0.0f, (percentage - 0.3f) / 0.7f);
                titleView.setAlpha(paddedAlpha);
            }
            float alpha = 1.0f - Math.min(1.0f, percentage / 0.5f);
            binding.buttonLayout.setAlpha(alpha);
            binding.title.setAlpha(alpha);
            binding.subTitle.setAlpha(alpha);
        });
        // Without arguments no refresh listener is set and nothing loads.
        if (this.getArguments() != null) {
            // The id is kept for later refreshes. The title goes to both the collapsed toolbar and
            // the expanded header.
            this.id = this.getArguments().getString(BangDetailFragment.stringDecrypt("", 8));
            this.title = this.getArguments().getString(BangDetailFragment.stringDecrypt("", 8));
            binding.toolbar.setTitle(this.title);
            binding.title.setText(this.title);
            binding.subTitle.setText(this.getArguments().getString(BangDetailFragment.stringDecrypt("", 8)));
            FragmentActivity context = this.context;
            Preconditions.checkNotNull(context, "");
            // Loads the image at the URL from the arguments as a bitmap and hands it to
            // BangCoverTarget, which holds the binding.
            RequestBuilder<Bitmap> requestBuilder = Glide.get(context).getRequestManagerRetriever().get(context).asBitmap().load(this.getArguments().getString(BangDetailFragment.stringDecrypt("", 8)));
            requestBuilder.into(new BangCoverTarget(binding));
            binding.srl.setOnRefreshListener(new BangMenuListener(this));
            binding.srl.autoRefresh(0);
        }
    }

    /**
     * The refresh layout is ignored; every reload uses the id stored from the arguments.
     */
    public static void reloadBangList(BangDetailFragment bangDetailFragment, RefreshLayout refreshLayout) {
        bangDetailFragment.getBangList(bangDetailFragment.id);
    }

    /**
     * Each call makes a new executor and passes it on to the task and its callback. Load more is
     * switched off on the calling thread right after submission, while the request may still be
     * running.
     */
    public void getBangList(String id) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new BangTaskRunnable(this, id, executor, 0));
        ((FragmentBangDetailBinding)this.binding).srl.setEnableLoadMore(false);
    }

    public static void runBangListTask(BangDetailFragment bangDetailFragment, String id, ExecutorService executor) {
        // The URL is a fixed prefix, then the list id, then a fixed suffix.
        client.HttpClient builder = new client.HttpClient(18, false);
        builder.url = BangDetailFragment.stringDecrypt("", 8) + id + BangDetailFragment.stringDecrypt("", 8);
        builder.build().enqueue(new BangTaskCallback(bangDetailFragment, executor));
    }

    public static boolean onMenuItemSelected(BangDetailFragment bangDetailFragment, MenuItem menuItem) {
        // Only this one item opens DownloadActivity. False is returned in every case, so the click
        // is never reported as consumed.
        if (menuItem.getItemId() == 2131230922) {
            bangDetailFragment.startActivity(new Intent(bangDetailFragment.context, DownloadActivity.class));
        }
        return false;
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void hideBottomNavigation() {
        FragmentActivity activity = this.getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity)activity;
            mainActivity.hideBottomNavigation();
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void showBottomNavigation() {
        FragmentActivity activity = this.getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity)activity;
            mainActivity.showBottomNavigation();
        }
    }

    /**
     * Decodes like MusicIntentReceiver.decryptString, except that the first byte is XORed with 9
     * and each later byte with key ^ 0x60. With key 8 that mask is 0x68.
     */
    public static String stringDecrypt(String encryptedString, int key) {
        try {
            byte temp;
            int len = encryptedString.length() / 2;
            char[] chars = encryptedString.toCharArray();
            byte[] encryptedBytes = new byte[len];
            for (int i = 0; i < len; ++i) {
                encryptedBytes[i] = (byte)((byte)"".indexOf(chars[2 * i]) << 4 | (byte)"".indexOf(chars[2 * i + 1]));
            }
            byte keyByte = (byte)(key ^ 0x60);
            encryptedBytes[0] = (byte)(temp = (byte)(encryptedBytes[0] ^ 9));
            for (int i = 1; i < len; ++i) {
                encryptedBytes[i] = (byte)(temp ^= (byte)(encryptedBytes[i] ^ keyByte));
            }
            return new String(encryptedBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * These static accessors let helper classes such as the request callback read and replace the
     * fragment's private state.
     */
    public static BanglistAdapter getAdapter(BangDetailFragment fragment) {
        return fragment.adapter;
    }

    public static ArrayList getData(BangDetailFragment fragment) {
        return fragment.data;
    }

    public static ArrayList<HashMap<String, Object>> getListmap(BangDetailFragment fragment) {
        return fragment.listmap;
    }

    public static void setListmap(BangDetailFragment fragment, ArrayList listmap) {
        fragment.listmap = listmap;
    }

    public static void setAdapter(BangDetailFragment fragment, BanglistAdapter adapter) {
        fragment.adapter = adapter;
    }
}
