/*
 * Builds a two-row list of single-entry maps, with keys and values produced by stringDecrypt, and
 * shows it in a vertical RecyclerView through HomePlaylistAdapter. The list is built when lazyLoad
 * runs, and the first row is rebound on every resume. onInitView only sets up bottom padding from
 * the window insets, so data binding depends entirely on lazyLoad.
 */
package com.dradeza.musicplayer.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradeza.musicplayer.MainActivity;
import com.dradeza.musicplayer.base.BaseFragment;
import com.dradeza.musicplayer.databinding.FragmentHomeThreeBinding;
import com.dradeza.musicplayer.ui.home.adapter.HomePlaylistAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.dradeza.musicplayer.utils.AppUtils;

public class HomeThreeFragment extends BaseFragment<FragmentHomeThreeBinding> {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint("UnsafeOptInUsageError")
    private void hideBottomNavigation() {
        // Both navigation helpers act only when the host is MainActivity; when the fragment is
        // detached getActivity() returns null, the instanceof test fails and nothing happens.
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
    private HomePlaylistAdapter adapter;
    
    // Decodes a hex string whose bytes are XOR-chained with a key derived from the given value.
public static String stringDecrypt(String hexEncoded, int key) {
        try {
            // Each byte comes from two hex characters, so a 7-character input gives 3 bytes and
            // the odd last character is ignored.
            int len = hexEncoded.length() / 2;
            char[] chars = hexEncoded.toCharArray();
            byte[] encrypted = new byte[len];
            
            for (int i = 0; i < len; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                encrypted[i] = (byte) (high | low);
            }
            
            byte k = (byte) (key ^ 0x75);
            encrypted[0] = (byte) (encrypted[0] ^ 6);
            
            // Byte 0 was XORed with a fixed constant; each later byte is XORed with the already
            // decoded byte before it and with key ^ 0x75, so every output byte depends on all the
            // bytes before it.
            for (int i = 1; i < len; i++) {
                encrypted[i] = (byte) (encrypted[i] ^ encrypted[i - 1] ^ k);
            }
            
            return new String(encrypted, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void lazyLoad() {
        ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
        HashMap<String, Object> map1 = new HashMap<>();
        // Every call to lazyLoad builds a fresh list and a new adapter, replacing whatever the
        // RecyclerView showed before.
        map1.put(stringDecrypt("", 74), stringDecrypt("", 74));
        rows.add(map1);
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put(stringDecrypt("", 74),
                stringDecrypt("", 74));
        rows.add(map2);
        adapter = new HomePlaylistAdapter(rows);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is assigned only in lazyLoad, so this relies on lazyLoad having run before the
        // first resume; only position 0 is rebound.
        adapter.notifyItemChanged(0);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeThreeBinding binding, FragmentActivity activity) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.rv, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Bottom padding is 163dp plus the system-bar inset, so the last rows can scroll clear
            // of the bar; returning CONSUMED stops the insets from reaching child views.
            v.setPadding(0, 0, 0, AppUtils.dp2px(context, 163.0F) + insets.bottom);
            return WindowInsetsCompat.CONSUMED;
        });


    }
}
