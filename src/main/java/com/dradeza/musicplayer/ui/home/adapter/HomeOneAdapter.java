/*
 * Builds the first home tab as a list of sections, and the row's position alone picks its layout:
 * position 0 is a banner, 1 is artists, and any later position is songs. Binding a row starts an
 * asynchronous request through client.HttpClient. The row's binding and a new single-thread
 * executor are handed to that section's callback (HomeBannerCallback, HomeArtistsCallback or
 * HomeSongsCallback), which receives the response. Request URLs and header names are produced by
 * stringDecrypt each time a row is bound.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.viewbinding.ViewBinding;

import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.FragmentHomeOneBinding;
import com.dradeza.musicplayer.databinding.ItemHomeArtistsBinding;
import com.dradeza.musicplayer.databinding.ItemHomeBannerBinding;
import com.dradeza.musicplayer.databinding.ItemHomeSongsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


public class HomeOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    FragmentHomeOneBinding fragmentHomeBinding;
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();

    public HomeOneAdapter(FragmentHomeOneBinding fragmentHomeBinding, ArrayList<HashMap<String, Object>> list) {
        super(list);
        this.fragmentHomeBinding = fragmentHomeBinding;
    }

    /**
     * Reads src two characters at a time, turning each character into a 4-bit value by its index
     * in a lookup string, so each pair gives one byte; a trailing odd character is ignored. The
     * bytes are then chained: the first is XORed with 0x10, and each later one with the previous
     * result and a key. With shift 78 the key is 78 ^ 0x3f = 0x71. Any exception is printed and
     * turns into an empty result.
     */
    public static String stringDecrypt(final String src, final int shift) {
        try {
            final int halfLength = src.length() / 2;
            final char[] chars = src.toCharArray();
            final byte[] data = new byte[halfLength];
            for (int i = 0; i < halfLength; i++) {
                final int pos = i * 2;
                data[i] = (byte) (("".indexOf(chars[pos]) << 4) | "".indexOf(chars[pos + 1]));
            }
            final byte key = (byte) (shift ^ 0x3f);
            byte prev = (byte) (data[0] ^ 0x10);
            data[0] = prev;
            // Each output byte depends on the one before it, so the bytes must be processed in
            // order from index 1.
            for (int i = 1; i < halfLength; i++) {
                data[i] = (byte) (prev ^ data[i] ^ key);
                prev = data[i];
            }
            return new String(data, "");
        } catch (final Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return ItemHomeBannerBinding.class;
        } else if (viewType == 1) {
            return ItemHomeArtistsBinding.class;
        } else {
            return ItemHomeSongsBinding.class;
        }

    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        // Each call to bind issues a fresh request with its own executor, so binding the same row
        // again repeats the network call.
        if (viewType == 0) {
            ItemHomeBannerBinding bannerBinding = (ItemHomeBannerBinding) binding;
            //banner
            ExecutorService executor0 = Executors.newSingleThreadExecutor();
            client.HttpClient builder0 = new client.HttpClient(18, false);
            builder0.url = stringDecrypt("", 78);
            // The header value is the default WebView user agent for the adapter's context.
            builder0.addHeader(stringDecrypt("", 78), WebSettings.getDefaultUserAgent(context));
            builder0.build().enqueue(new HomeBannerCallback(this, executor0, bannerBinding));
        } else if (viewType == 1) {
            ItemHomeArtistsBinding artistsBinding = (ItemHomeArtistsBinding) binding;
            //artists
            ExecutorService executor1 = Executors.newSingleThreadExecutor();
            client.HttpClient builder1 = new client.HttpClient(18, false);
            builder1.url = stringDecrypt("", 78);
            builder1.addHeader(stringDecrypt("", 78), WebSettings.getDefaultUserAgent(context));
            builder1.build().enqueue(new HomeArtistsCallback(this, executor1, artistsBinding));
        } else {
            ItemHomeSongsBinding songsBinding = (ItemHomeSongsBinding) binding;
            //songs
            ExecutorService executor2 = Executors.newSingleThreadExecutor();
            client.HttpClient builder2 = new client.HttpClient(18, false);
            builder2.url = stringDecrypt("", 78);
            // The songs request is the only one sent without the user-agent header.
            builder2.build().enqueue(new HomeSongsCallback(this, executor2, songsBinding));
        }
    }
}
