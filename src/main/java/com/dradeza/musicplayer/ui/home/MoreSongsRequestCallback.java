package com.dradeza.musicplayer.ui.home;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.dradeza.musicplayer.databinding.FragmentSonglistBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

//实现加载更多歌曲的Callback
public final class MoreSongsRequestCallback extends callback.ResultCallback {

    public final SongListFragment fragment;
    public final FragmentSonglistBinding binding;

    public MoreSongsRequestCallback(SongListFragment fragment, FragmentSonglistBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    //还原响应JSON中取数据用的键名
    public static String decodeKey() {
        try{
            String value = "29405050";
            String __str = "E";

            byte[] value_bytes = new byte[value.length() / 2];
            for(int i = 0;i < value_bytes.length;i++){
                value_bytes[i] = (byte)("0123456789abcdef".indexOf(String.valueOf(value.charAt(2*i)))<<4 | "0123456789abcdef".indexOf(String.valueOf(value.charAt(2*i+1))));
            }
            value_bytes[0] = (byte) ((int)value_bytes[0] ^ 77);
            for(int i = 1;i < 4;i++){
                value_bytes[i] = (byte) ((int)value_bytes[i] ^ (int)value_bytes[i - 1] ^ (int)__str.getBytes("UTF-8")[0]);
            }
            return new String(value_bytes, "UTF-8");
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    //上拉加载歌曲失败了也不能白给
    //告诉用户加载失败了，方便重新上拉加载
    @Override
    public final void onFailure(Exception e) {
        binding.srl.finishLoadMore(false);
        // The next pull asks for the same page again.
        fragment.page -= 30;
    }

    @Override //拿到加载数据后再解析
    public final void onSuccess(Object obj) {
        String JsValue = (String) obj;
        //加载成功，这里告诉srl
        binding.srl.finishLoadMore(true);
        // Same two-level unwrap as SongListLoader. An empty answer or one without the key (an
        // error reply) takes the failure path.
        Type type = new TypeToken<HashMap<String,Object>>(){}.getType();
        HashMap<String, Object> hashMap = GsonFactory.getSingletonGson().fromJson(JsValue,type);
        if (hashMap == null || hashMap.get(decodeKey()) == null) {
            onFailure(null);
            return;
        }
        type = new TypeToken<HashMap<String,Object>>(){}.getType();
        String c = GsonFactory.getSingletonGson().toJson(hashMap.get(decodeKey()));
        HashMap<String, Object> hashMap0 = GsonFactory.getSingletonGson().fromJson(c,type);
        type = new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType();
        String s = GsonFactory.getSingletonGson().toJson(hashMap0.get(decodeKey()));
        ArrayList<HashMap<String, Object>> songs = GsonFactory.getSingletonGson().fromJson(s,type);
        fragment.setMoreSongs(songs);
        // The transition starts before the list changes so the adapter update is animated.
        TransitionManager.beginDelayedTransition(binding.rv,new AutoTransition());
        //把新加载的歌曲追加到原列表末尾，并通知插入的位置
        fragment.getListmap().addAll(fragment.getMoreSongs());
        // The rows are reported as inserted from the old size. For example, 20 songs plus 10
        // loaded gives size 30, so the range starts at 20 with count 10. getMoreSongs must still
        // hold only the batch appended above. requireNonNull throws if rv has no adapter.
        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(fragment.getListmap().size()-fragment.getMoreSongs().size(),fragment.getMoreSongs().size());
    }
}
