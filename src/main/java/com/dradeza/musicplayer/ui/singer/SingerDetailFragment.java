/*
 * Shows one singer's detail screen: a collapsing header with cover, title and subtitle, plus a
 * song list that loads through pull-to-refresh. The fragment arguments give the singer id, the
 * titles and a cover URL. Glide loads the cover as a bitmap into SingerDetailCoverTarget. A
 * refresh, or the automatic one in lazyLoad, reaches refreshMusicList, which hands the id and a
 * new single-thread executor to BangTaskRunnable. runGetMusicList and getSingerInfo enqueue HTTP
 * requests whose results go to callback classes. Static accessors let those listener and callback
 * classes read and replace the list, data, adapter and id held here.
 */
package com.dradeza.musicplayer.ui.singer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Preconditions;
import com.dradeza.musicplayer.DownloadActivity;
import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.StatelessClickListener;
import com.dradeza.musicplayer.R;
import com.dradeza.musicplayer.base.BaseFragment;
import com.dradeza.musicplayer.databinding.FragmentSingerDetailBinding;
import com.dradeza.musicplayer.ui.bang.BangTaskRunnable;
import com.dradeza.musicplayer.ui.singer.adapter.SingerlistAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.dradeza.musicplayer.utils.AppUtils;

public class SingerDetailFragment extends BaseFragment<FragmentSingerDetailBinding> {

    /**
     * Collaborators can swap this list for a new instance through setListmap, not only add to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    private SingerlistAdapter adapter;
    private int page = 1;
    private String id, title;
    /**
     * The value -1 means the scroll range has not been measured yet. The first offset callback
     * measures and caches it, so later changes to the app bar's range are not picked up.
     */
    private int scrollRange = -1;
    private final ArrayList<HashMap<String, Object>> data = new ArrayList<>();

    @Override
    public void lazyLoad() {
        // Starts a refresh with no delay, so the first load goes through the same refresh listener
        // as a manual pull. That listener is only registered when arguments were present.
        binding.srl.autoRefresh(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden on every resume, so coming back to this screen from elsewhere hides the bottom
        // navigation again.
        hideBottomNavigation();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSingerDetailBinding binding, FragmentActivity activity) {
        // A very large cache keeps almost every bound row in memory instead of rebinding it as it
        // scrolls back into view.
        binding.rv.setItemViewCacheSize(9999);
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, (view, insets) -> {
            Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            // Bottom padding equal to the navigation bar inset lets the last rows scroll clear of
            // the bar. The insets are returned unconsumed so other views still receive them.
            binding.rv.setPadding(0, 0, 0, navigationBars.bottom);
            return insets;
        });

        binding.toolbar.setNavigationOnClickListener(new StatelessClickListener(12));
        binding.toolbar.setOverflowIcon(ContextCompat.getDrawable(context, R.drawable.ic_baseline_more_vert_24));
        binding.toolbar.setOnMenuItemClickListener(new SingerDetailToolbarListener(this));

        // Fade the toolbar title in and the header content out while the app bar collapses
        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (scrollRange == -1) {
                scrollRange = appBarLayout.getTotalScrollRange();
            }

            // With a 300 px range and an offset of -150, the ratio is 0.5: zero when expanded, one
            // when fully collapsed.
            float offsetRatio = (float) Math.abs(verticalOffset) / (float) scrollRange;

            View titleView = AppUtils.getToolbarTitleView(binding.toolbar);
            if (titleView != null) {
                // The title stays invisible until 30% collapse, then fades in linearly. At a ratio
                // of 0.65 the alpha is (0.65-0.3)/0.7 = 0.5, and at 1.0 it is fully opaque.
                titleView.setAlpha(Math.max(0, (offsetRatio - 0.3f) / 0.7f));
            }

            // Header content is fully faded by half collapse. A ratio of 0.25 gives alpha 0.5, and
            // any ratio of 0.5 or more gives 0.
            float contentAlpha = 1 - Math.min(1f, offsetRatio / 0.5f);
            binding.buttonLayout.setAlpha(contentAlpha);
            binding.title.setAlpha(contentAlpha);
            binding.subTitle.setAlpha(contentAlpha);
        });

        // Without arguments, id and title stay null and no refresh listener is attached, so
        // nothing loads.
        if (getArguments() != null) {
            id = getArguments().getString(stringDecrypt("",19));
            title = getArguments().getString(stringDecrypt("",19));
            binding.toolbar.setTitle(title);
            binding.title.setText(title);
            binding.subTitle.setText(getArguments().getString(stringDecrypt("",19)));

            // Throws if the fragment has no context, before Glide is asked for a request manager.
            Preconditions.checkNotNull(context, "");
            RequestBuilder<Bitmap> request = Glide.get(context)
                    .getRequestManagerRetriever().get(context).asBitmap().load(getArguments().getString(stringDecrypt("",19)));
            request.into(new SingerDetailCoverTarget(binding));

            binding.srl.setOnRefreshListener(new SingerDetailToolbarListener(this));
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void showBottomNavigation() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showBottomNavigation();
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    private void hideBottomNavigation() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).hideBottomNavigation();
        }
    }

    public void getMusicList(String id) {
        // Each call creates a fresh executor, and the runnable receives that executor as well as
        // the id.
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(new BangTaskRunnable(this, id, executor, 1));
    }

    private void getSingerInfo(String singerMid) {
        client.HttpClient builder = new client.HttpClient(18, false);
        // The singer mid is appended to a base URL. The reply is handled asynchronously by
        // SingerDetailResponseHandler.
        builder.url = stringDecrypt("",19) + singerMid;

        builder.build().enqueue(new SingerDetailResponseHandler(this));
    }

    // Decodes a hex-encoded, XOR-chained string
    public static String stringDecrypt(String encryptedText, int seed) {
        try {
            int length = encryptedText.length() / 2;
            char[] chars = encryptedText.toCharArray();
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                // Each two-character pair forms one byte: the high nibble from the first
                // character's index in the alphabet string, the low nibble from the second.
                data[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
            }
            // The key depends on the seed, so the same text decodes differently for different
            // seeds.
            byte key = (byte) (seed ^ 0x2e);
            data[0] = (byte) (0x2f ^ data[0]);
            for (int i = 1; i < length; i++) {
                // data[i - 1] has already been decoded in place, so each byte is unmasked with its
                // decoded predecessor plus the key.
                data[i] = (byte) (data[i] ^ data[i - 1] ^ key);
            }
            return new String(data, "");
        } catch (Exception e) {
            // Any failure, such as input too short to have a first byte, prints the trace and
            // returns an empty string instead of throwing.
            e.printStackTrace();
            return "";
        }
    }
    public static void navigateUp(View view) {
        Navigation.findNavController(view).navigateUp();
    }
    boolean onMenuItemClick(MenuItem item) {
        if(item.getItemId() == R.id.download) {
            startActivity(new Intent(context, DownloadActivity.class));
        }
        // Returns false even after handling the download item.
        return false;
    }
    void refreshMusicList(RefreshLayout layout) {
        // The layout argument is ignored. The reload always uses the id read from the arguments.
        getMusicList(id);
    }
    /**
     * Static bridge so listener classes can call the package-private instance method.
     */
    public static boolean onMenuItemClick(SingerDetailFragment fragment, MenuItem item) {
        return fragment.onMenuItemClick(item);
    }
    public static void refreshMusicList(SingerDetailFragment fragment, RefreshLayout layout) {
        fragment.refreshMusicList(layout);
    }
    public static void runGetMusicList(SingerDetailFragment fragment, String singerId, ExecutorService executor) {
        fragment.runGetMusicList(singerId, executor);
    }
    public static void callGetSingerInfo(SingerDetailFragment fragment, String singerMid) {
        fragment.getSingerInfo(singerMid);
    }
    public static ArrayList<HashMap<String, Object>> getListmap(SingerDetailFragment fragment) {
        // Returns the live list, so callers' changes affect this fragment directly.
        return fragment.listmap;
    }
    public static void setListmap(SingerDetailFragment fragment, ArrayList<HashMap<String, Object>> listmap) {
        fragment.listmap = listmap;
    }
    public static ArrayList<HashMap<String, Object>> getData(SingerDetailFragment fragment) {
        return fragment.data;
    }
    public static SingerlistAdapter getAdapter(SingerDetailFragment fragment) {
        return fragment.adapter;
    }
    public static void setAdapter(SingerDetailFragment fragment, SingerlistAdapter adapter) {
        fragment.adapter = adapter;
    }
    public static String getId(SingerDetailFragment fragment) {
        return fragment.id;
    }
    public void runGetMusicList(String singerId,ExecutorService executor) {
        client.HttpClient builder = new client.HttpClient(18, false);
        // The singer id sits between two decoded URL fragments. The callback receives the executor
        // it was run on.
        builder.url = stringDecrypt("",19) + singerId + stringDecrypt("",19);
        builder.build().enqueue(new SingerDetailCallback(this, executor));
    }
}
