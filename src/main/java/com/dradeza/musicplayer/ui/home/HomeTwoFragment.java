/*
 * Fetches a tag list over HTTP on a single background executor and shows it in a RecyclerView
 * through HomeTwoAdapter. lazyLoad starts the request only while isDataLoaded is false. The
 * request is enqueued with a HomeTwoLoadCallback that holds this fragment. The static helpers give
 * code that holds a fragment reference access to the main-thread handler, the loaded flag and the
 * list swap. onDestroyView stops pending work, clears the handler and resets the flag, so a
 * recreated view fetches again.
 */
package com.dradeza.musicplayer.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.base.BaseFragment;
import com.dradeza.musicplayer.databinding.FragmentHomeTwoBinding;
import com.dradeza.musicplayer.ui.home.adapter.HomeTwoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.dradeza.musicplayer.utils.AppUtils;

public class HomeTwoFragment extends BaseFragment<FragmentHomeTwoBinding> {
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint("UnsafeOptInUsageError")
    private void hideBottomNavigation() {
        // Acts only when the host is MainActivity; a detached fragment gets null here and the call
        // does nothing.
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
    /**
     * Set true only through markDataLoaded and reset to false in onDestroyView.
     */
    private boolean isDataLoaded = false;

    // Decodes a hex string whose bytes are XOR-chained with a key derived from the given value.
public static String stringDecrypt(String hexEncoded, int key) {
        try {
            // Same scheme as the decoder in HomeThreeFragment: hex pairs become bytes, byte 0 is
            // XORed with a constant, and later bytes are chained with the previous decoded byte
            // and key ^ 0xa; any exception yields the empty string.
            int len = hexEncoded.length() / 2;
            char[] chars = hexEncoded.toCharArray();
            byte[] encrypted = new byte[len];

            for (int i = 0; i < len; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                encrypted[i] = (byte) (high | low);
            }

            byte k = (byte) (key ^ 0xa);
            encrypted[0] = (byte) (encrypted[0] ^ 0x3f);

            for (int i = 1; i < len; i++) {
                encrypted[i] = (byte) (encrypted[i] ^ encrypted[i - 1] ^ k);
            }

            return new String(encrypted, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Handler getMainHandler(HomeTwoFragment fragment) {
        return fragment.mainHandler;
    }

    public static void markDataLoaded(HomeTwoFragment fragment) {
        fragment.isDataLoaded = true;
    }

    public static void showTagList(HomeTwoFragment fragment, ArrayList<HashMap<String, Object>> list) {
        // The transition must begin before setAdapter so the layout change is captured and
        // animated; since it touches views, this must run on the main thread.
        TransitionManager.beginDelayedTransition(fragment.binding.rv, new AutoTransition());
        fragment.binding.rv.setAdapter(new HomeTwoAdapter(fragment.binding, list));
    }

    public void getRcmTagList() {
        // requireContext() is evaluated on the executor thread, so it throws IllegalStateException
        // if the fragment has detached before the task runs.
        executor.execute(() -> {
            client.HttpClient builder = new client.HttpClient(18, false);
            builder.url = stringDecrypt("", 1);
            builder.addHeader(stringDecrypt("", 1),
                    WebSettings.getDefaultUserAgent(requireContext()));
            // The response is handled asynchronously by HomeTwoLoadCallback, which receives this
            // fragment rather than the binding.
            builder.build().enqueue(new HomeTwoLoadCallback(HomeTwoFragment.this));
        });
    }

    @Override
    public void lazyLoad() {
        // Without this guard every lazyLoad would start another request and rebuild the list.
        if (!isDataLoaded) {
            getRcmTagList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // shutdownNow interrupts a running task, and a shut-down executor rejects new tasks, so a
        // fresh one is created for the next view.
        executor.shutdownNow();
        executor = Executors.newSingleThreadExecutor();
        // Passing null drops every pending message and callback on this handler, so nothing posted
        // for the old view runs against a destroyed binding.
        mainHandler.removeCallbacksAndMessages(null);
        isDataLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeTwoBinding binding, FragmentActivity activity) {
        // Fixed size lets adapter changes skip re-measuring the RecyclerView, and six off-screen
        // item views are kept before recycling.
        binding.rv.setItemViewCacheSize(6);
        binding.rv.setHasFixedSize(true);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Bottom padding is 163dp plus the system-bar inset; returning CONSUMED keeps child
            // views from applying the insets again.
            v.setPadding(0, 0, 0, AppUtils.dp2px(context, 163.0F) + insets.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
    }

}
