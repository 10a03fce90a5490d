/*
 * Recommendation page that loads three sections one after another on a single background executor
 * and appends each section's adapter to a ConcatAdapter with a transition. lazyLoad starts section
 * 1. onSection1Loaded and onSection2Loaded each add their adapter, set a loaded flag and request
 * the next section. handleLoadResult maps failure codes so a failed section still lets the chain
 * move on. The loaded flags gate initData2 and initData3, while isAnimating and mainHandler add
 * adapters one at a time. onDestroyView cancels executor work and pending handler messages and
 * makes a new executor for the next view.
 */
package com.dradeza.musicplayer.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.base.BaseFragment;
import com.dradeza.musicplayer.databinding.FragmentHomeOneBinding;
import com.dradeza.musicplayer.ui.home.adapter.HomeBannerAdapter;
import com.dradeza.musicplayer.ui.home.adapter.HomeArtistsAdapter;
import com.dradeza.musicplayer.ui.home.adapter.HomeSongsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.dradeza.musicplayer.utils.AppUtils;

/**
 * 首页 - 推荐
 */
public class HomeOneFragment extends BaseFragment<FragmentHomeOneBinding> {

    /**
     * 执行器
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * 主线程 Handler
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final int RV_CACHE_SIZE = 5;
    /**
     * Used in milliseconds, both as the transition length and as the delay for retries and for
     * clearing isAnimating.
     */
    private static final int ANIMATION_DURATION = 200;

    /**
     * Created in onInitView; sections are appended in the order their loads finish.
     */
    private ConcatAdapter concatAdapter;
    private boolean isAnimating = false; // 防止动画重叠
    /**
     * These flags become true when a section loads or fails; onDestroyView resets only
     * isAnimating, not these.
     */
    private boolean isSection1Loaded = false; // section2依赖section1
    private boolean isSection2Loaded = false; // section3依赖section2

    @Override
    public void lazyLoad() {
        // Only section 1 is requested here; each later section is requested after the one before
        // it finishes.
        initData1();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 停止所有正在执行的任务
        executor.shutdownNow();
        // A shut-down executor rejects new tasks, so a fresh one is needed before the next view
        // loads again.
        executor = Executors.newSingleThreadExecutor();
        // 移除所有消息
        mainHandler.removeCallbacksAndMessages(null);
        // Reset by hand because the delayed post that would clear it was just removed.
        isAnimating = false;
    }

    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    /**
     * 显示底部导航栏
     */
    @SuppressLint("UnsafeOptInUsageError")
    private void showBottomNavigation() {
        FragmentActivity activity;
        if ((activity = getActivity()) instanceof MainActivity) {
            ((MainActivity) activity).showBottomNavigation();
        }
    }
    
    /**
     * 隐藏底部导航栏
     */
    @SuppressLint("UnsafeOptInUsageError")
    private void hideBottomNavigation() {
        FragmentActivity activity;
        if ((activity = getActivity()) instanceof MainActivity) {
            ((MainActivity) activity).hideBottomNavigation();
        }
    }

    //首页推荐
    @Override
    public void onInitView(Bundle bundle, FragmentHomeOneBinding binding, FragmentActivity activity) {// 初始化视图
        binding.rv.setItemViewCacheSize(RV_CACHE_SIZE);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // some relayouts.
        binding.rv.setHasFixedSize(true);
        binding.rv.setLayoutManager(new NoAutoMeasureLayoutManager(context));
        
        // 关闭RecyclerView的过度滚动效果
        binding.rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        
        // 处理系统边栏
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, (v, insets) -> {
            Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Bottom padding is the system bar inset plus 163 dp; for example, a 48 px inset gives
            // 48 px plus the pixel value of 163 dp.
            v.setPadding(0, 0, 0, navigationBars.bottom + AppUtils.dp2px(context, 163.0F));
            // Returning CONSUMED stops the insets from reaching the list's children.
            return WindowInsetsCompat.CONSUMED;
        });

        concatAdapter = new ConcatAdapter();
        binding.rv.setAdapter(concatAdapter);
        
        binding.srl.setOnLoadMoreListener(new FinishLoadMoreListener(9));
    }

    // 初始化数据
    private void initData1() {
        // Every request runs on this single-thread executor, so the requests are built in the
        // order they are submitted.
        executor.execute(() -> {
            client.HttpClient requestBuilder = new client.HttpClient(18, false);
            requestBuilder.url = stringDecrypt("", 47);
            requestBuilder.build().enqueue(new HomeOneSummaryCallback(this));
        });
    }

    /**
     * 初始化数据2
     * 使用共享的executor执行异步任务
     */
    private void initData2() {
        // 确保section1已加载完成
        if (!isSection1Loaded) {
            return;
        }
        
        // Reached only after section 1 has finished or failed; before that, the method returns
        // without making a request.
        executor.execute(() -> {
            client.HttpClient requestBuilder = new client.HttpClient(18, false);
            requestBuilder.url = stringDecrypt("", 47);
            // Sends the device's default WebView user agent as a request header.
            requestBuilder.addHeader(stringDecrypt("", 47), WebSettings.getDefaultUserAgent(context));
            requestBuilder.build().enqueue(new HomeOneListCallback(this));
        });
    }

    /**
     * 初始化数据3
     * 使用共享的executor执行异步任务
     */
    private void initData3() {
        // 确保section2已加载完成
        if (!isSection2Loaded) {
            return;
        }
        
        executor.execute(() -> {
            client.HttpClient requestBuilder = new client.HttpClient(18, false);
            requestBuilder.url = stringDecrypt("", 47);
            requestBuilder.build().enqueue(new HomeOneDetailCallback(this));
        });
    }

    /**
     * If a transition is running, the addition is retried every 200 ms until the flag clears. For
     * example, a section arriving 50 ms after the previous one was added is retried at 250 ms,
     * after the flag cleared at 200 ms.
     */
    private void addAdapterWithAnimation(RecyclerView.Adapter<?> adapter) {
        if (isAnimating) {
            // 如果正在动画中，稍后重试
            mainHandler.postDelayed(() -> addAdapterWithAnimation(adapter), ANIMATION_DURATION);
            return;
        }
        isAnimating = true;
        
        TransitionSet transitionSet = new AutoTransition();
        transitionSet.setDuration(ANIMATION_DURATION);
        transitionSet.setStartDelay(100);

        // 对RecyclerView的父布局应用动画
        TransitionManager.beginDelayedTransition((ViewGroup) binding.rv.getParent(), transitionSet);
        
        concatAdapter.addAdapter(adapter);
        // 延迟重置动画状态
        mainHandler.postDelayed(() -> isAnimating = false, ANIMATION_DURATION);
    }
    
    // 加载失败时标记该部分已完成，并继续加载下一部分
    private void handleLoadError(int section) {
        // Posted to the main thread, so the flags and the next request are handled on the same
        // thread as the successful paths.
        mainHandler.post(() -> {
            if (section == 1) {
                isSection1Loaded = true;
                initData2();
                return;
            }
            if (section == 2) {
                isSection2Loaded = true;
                initData3();
            }
        });
    }
    
    /**
     * Exposes the private main-thread handler to other classes.
     */
    public static Handler getMainHandler(HomeOneFragment fragment) {
        return fragment.mainHandler;
    }

    // 请求失败：3 为第一部分，1 为第二部分（之后继续加载下一部分），2 为最后一部分
    public static void handleLoadResult(HomeOneFragment fragment, int code) {
        // Code 2 and any other value take no action.
        if (code == 3) {
            fragment.handleLoadError(1);
        } else if (code == 1) {
            fragment.handleLoadError(2);
        }
    }

    public static void clearAnimating(HomeOneFragment fragment) {
        // Lets a waiting addition go ahead on its next retry without waiting for the delayed
        // reset.
        fragment.isAnimating = false;
    }

    public static void loadSection1(HomeOneFragment fragment) {
        fragment.initData1();
    }

    public static void loadSection2(HomeOneFragment fragment) {
        fragment.initData2();
    }

    public static void loadSection3(HomeOneFragment fragment) {
        fragment.initData3();
    }

    // 第一部分加载完成后再加载第二部分
    public static void onSection1Loaded(HomeOneFragment fragment, ArrayList<HashMap<String, Object>> list) {
        // The adapter is added before the flag is set, so section 1 appears before section 2 is
        // requested.
        fragment.addAdapterWithAnimation(new HomeArtistsAdapter(fragment.binding, list));
        fragment.isSection1Loaded = true;
        fragment.initData2();
    }

    // 第二部分（榜单）加载完成后再加载第三部分
    public static void onSection2Loaded(HomeOneFragment fragment, ArrayList<HashMap<String, Object>> list) {
        fragment.addAdapterWithAnimation(new HomeBannerAdapter(fragment.binding, list));
        fragment.isSection2Loaded = true;
        fragment.initData3();
    }

    public static void onSection3Loaded(HomeOneFragment fragment, ArrayList<HashMap<String, Object>> list) {
        // This is the last section, so no further request follows.
        fragment.addAdapterWithAnimation(new HomeSongsAdapter(fragment.binding, list));
    }

    /**
     * Uses the same decoding scheme as BangListFragment, with different constants: the key comes
     * from j ^ 106 and the first byte is XORed with 123.
     */
    public static String stringDecrypt(String str, int j) {
        try {
            byte[] aByte = new byte[str.length() / 2];
            char[] chars = str.toCharArray();
            for (int i2 = 0; i2 < aByte.length; i2++) {
                int i3 = i2 * 2;
                aByte[i2] = (byte) ("".indexOf(chars[i3]) << 4 | "".indexOf(chars[i3 + 1]));
            }
            byte b = (byte) (j ^ 106);
            aByte[0] = (byte) (aByte[0] ^ 123);
            for (int i4 = 1; i4 < aByte.length; i4++) {
                aByte[i4] = (byte) ((aByte[i4] ^ aByte[i4 - 1]) ^ b);
            }
            return new String(aByte, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
