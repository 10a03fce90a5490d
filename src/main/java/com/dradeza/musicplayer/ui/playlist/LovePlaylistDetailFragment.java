/*
 * Shows one playlist's detail screen, filling its header from the fragment arguments and a cover
 * bitmap loaded through Glide. A pull-to-refresh, started automatically, calls getMusicList, which
 * hands the playlist id to a PlaylistLoadTask on a new single-thread executor. The toolbar menu
 * opens the download screen or sends a collect request, and dragging the app bar fades the header
 * and toolbar title. Static accessors and static handlers let the separate listener, callback and
 * task classes read and replace the fragment's private id, adapter and lists. Argument keys and
 * request URLs are built at runtime by stringDecrypt.
 */
package com.dradeza.musicplayer.ui.playlist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.dradeza.musicplayer.databinding.FragmentBangDetailBinding;
import com.dradeza.musicplayer.ui.playlist.adapter.PlaylistAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.dradeza.musicplayer.utils.AppUtils;

public class LovePlaylistDetailFragment extends BaseFragment<FragmentBangDetailBinding> {
    private String id;
    private String title;
    private int pageNumber = 1;
    /**
     * Collapsible height of the app bar; -1 means not yet measured, and onOffsetChanged caches the
     * first measured value.
     */
    private int scrollRange = -1;
    private PlaylistAdapter adapter;

    /**
     * Replaced as a whole through setListmap rather than filled in place.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    
    /**
     * 隐藏底部导航栏
     */
    @SuppressLint("UnsafeOptInUsageError")
    private void hideBottomNavigation() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).hideBottomNavigation();
        }
    }
    
    /**
     * 显示底部导航栏
     */
    @SuppressLint("UnsafeOptInUsageError")
    private void showBottomNavigation() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showBottomNavigation();
        }
    }

    /**
     * Final, so helpers reached through getData can only change its contents.
     */
    private final ArrayList<HashMap<String, Object>> data = new ArrayList<>();

    @Override
    public void lazyLoad() {
        // Starts the refresh animation with no delay, which fires the refresh listener and so
        // reloads the list.
        binding.srl.autoRefresh(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the bottom bar stays hidden even after another screen has shown
        // it again.
        hideBottomNavigation();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle savedInstanceState, @NonNull FragmentBangDetailBinding binding, @NonNull FragmentActivity activity) {

        binding.rv.setItemViewCacheSize(9999);

        // Gives the list a bottom margin equal to the system bar inset so its last rows are not
        // covered. The insets are returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv,new androidx.core.view.OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull androidx.core.view.WindowInsetsCompat insets) {
                androidx.core.graphics.Insets systemBars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());

                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                mlp.bottomMargin = systemBars.bottom;
                v.setLayoutParams(mlp);

                return insets;
            }
        });
        binding.toolbar.setNavigationOnClickListener(new StatelessClickListener(8));
        binding.toolbar.setOverflowIcon(ContextCompat.getDrawable(this.context, 2131165362));
        binding.toolbar.getMenu().add(0, R.id.collect, 0, R.string.collect);
        // The trailing 0 is passed through to AppBarOffsetListener unchanged.
        binding.appbar.addOnOffsetChangedListener(new AppBarOffsetListener(this, binding, 0));
        // Without arguments the header, the menu listener, the refresh listener and the first load
        // are all skipped.
        if (getArguments() != null) {
            id = getArguments().getString(stringDecrypt("",0x55));
            title = getArguments().getString(stringDecrypt("",0x55));
            binding.toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));
            binding.toolbar.setTitle(title);
            binding.title.setText(title);
            binding.subTitle.setText(getArguments().getString(stringDecrypt("",0x55)));

            FragmentActivity context = this.context;
            // Throws a NullPointerException if the fragment has no context yet, before Glide is
            // used.
            Preconditions.checkNotNull(context, "");

            RequestBuilder<Bitmap> coverRequest = Glide.get(context).getRequestManagerRetriever()
                    .get(context)
                    .asBitmap()
                    .load(getArguments().getString(stringDecrypt("",0x55)));
            coverRequest.into(new CoverImageTarget(binding));


            // The same listener class handles both menu clicks and pull-to-refresh.
            binding.srl.setOnRefreshListener(new ToolbarMenuListener(this));
            binding.srl.autoRefresh(0);
        }
    }


    private void requestMusicList(String musicId, ExecutorService service) {
        client.HttpClient builder = new client.HttpClient(18, false);
        // The URL is a decoded prefix, then the playlist id, then a decoded suffix.
        builder.url = stringDecrypt("",0x55) + musicId + stringDecrypt("",0x55);
        builder.build().enqueue(new LovePlaylistCallback(this, service));
    }

    /**
     * A static wrapper so classes outside the fragment can start the private request.
     */
    public static void requestMusicList(LovePlaylistDetailFragment fragment, String musicId, ExecutorService service) {
        fragment.requestMusicList(musicId, service);
    }

    public static void navigateBack(View view) {
        Navigation.findNavController(view).navigateUp();
    }

    /**
     * 根据折叠进度调整标题和头部的透明度
     */
    public static void onOffsetChanged(LovePlaylistDetailFragment fragment, FragmentBangDetailBinding binding, AppBarLayout layout, int verticalOffset) {
        // Measured once; later offsets reuse the cached range even if the layout changes.
        if (fragment.scrollRange == -1) {
            fragment.scrollRange = layout.getTotalScrollRange();
        }
        // Example: with a range of 400 and an offset of -200, progress is 0.5. The title alpha is
        // then (0.5-0.3)/0.7 ≈ 0.29 and the header alpha is 1 - min(1, 1) = 0.
        float progress = (float) Math.abs(verticalOffset) / fragment.scrollRange;
        View toolbarView = AppUtils.getToolbarTitleView(binding.toolbar);
        if (toolbarView != null) {
            // Stays 0 until 30% collapsed, then rises linearly to 1 at full collapse.
            toolbarView.setAlpha(Math.max(0.0F, (progress - 0.3F) / 0.7F));
        }
        // Fades from 1 to 0 over the first half of the collapse.
        float headerAlpha = 1.0F - Math.min(1.0F, progress / 0.5F);
        binding.buttonLayout.setAlpha(headerAlpha);
        binding.title.setAlpha(headerAlpha);
        binding.subTitle.setAlpha(headerAlpha);
    }

    public static void onRefresh(LovePlaylistDetailFragment fragment,  com.scwang.smart.refresh.layout.api.RefreshLayout event) {
        fragment.getMusicList(fragment.id);
    }

    public static boolean onMenuItemClick(LovePlaylistDetailFragment fragment,  MenuItem menuItem) {
        // The two checks are independent ifs. Every click returns false.
        if(menuItem.getItemId() == R.id.download){
            fragment.startActivity(new Intent(fragment.context, DownloadActivity.class));
        }
        if (menuItem.getItemId() == R.id.collect) {
            // Shows a loading indicator before the collect request is sent, and the request result
            // goes to PlaylistCallback.
            AppUtils.showLoading(fragment.context);
            client.HttpClient builder = new client.HttpClient(18, false);
            builder.url = stringDecrypt("",0x55) + fragment.id;
            builder.build().enqueue(new PlaylistCallback(fragment, 0)); 
        }
        return false;
    }
    public void getMusicList(String musicId) {
        // A new executor is created on every refresh and passed into the task itself.
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(new PlaylistLoadTask(1, musicId, this, executor));
    }

    public static void setListmap(LovePlaylistDetailFragment fragment,  ArrayList listmap) {
        fragment.listmap = listmap;
    }

    public static void setAdapter(LovePlaylistDetailFragment fragment,  PlaylistAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static String getId(LovePlaylistDetailFragment fragment){
        return fragment.id;
    }

    public static PlaylistAdapter getAdapter(LovePlaylistDetailFragment fragment){
        return fragment.adapter;
    }

    public static ArrayList getListmap(LovePlaylistDetailFragment fragment) {
        return fragment.listmap;
    }

    public static ArrayList getData(LovePlaylistDetailFragment fragment){
        return fragment.data;
    }

    /**
     * 按字符表还原字节后做滚动异或解密
     */
    public static String stringDecrypt(String text, int key) {

        try {
            // Each byte comes from two characters, so an odd final character is ignored. Text
            // shorter than two characters gives len 0, so reading sArray[0] throws and the catch
            // returns an empty string.
            int len = text.length()/2;
            byte[] sArray = new byte[len];
            char[] cArray = text.toCharArray();

            for(int i=0 ; i<len ; i++){
                // Each character's index in the lookup table is one hex digit: the first gives the
                // high nibble, the second the low nibble.
                int z = "".indexOf(cArray[2*i])*16;
                z |= "".indexOf(cArray[2*i+1]);
                sArray[i]=(byte) z;
            }

            // Example: a key of 0x55 (85) becomes 85 ^ 38 = 115.
            key = key^38;
            byte b = sArray[0];
            b = (byte) (b^99);
            sArray[0]=b;

            for(int i=1 ; i<len ; i++){
                b = sArray[i];
                // Because sArray[i-1] has already been overwritten, each byte is XORed with the
                // previous decoded byte and the adjusted key, so decoding must run strictly left
                // to right.
                b = (byte) (b^sArray[i-1]^key);
                sArray[i] = b;
            }
            text = new String(sArray,"");
        } catch(Exception e) {
            e.printStackTrace();
            text = "";
        }

        return text;
    }
}
