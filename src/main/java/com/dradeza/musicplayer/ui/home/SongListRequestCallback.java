/*
 * Callback for the song list request. On failure it posts a RefreshFinisher that marks srl's
 * refresh failed. On success it ends the refresh as succeeded on the UI thread, then hands the
 * response to the executor as a SongListLoader for parsing.
 */
package com.dradeza.musicplayer.ui.home;

import com.dradeza.musicplayer.databinding.FragmentSonglistBinding;

import java.util.concurrent.ExecutorService;

public final class SongListRequestCallback extends callback.ResultCallback {

    public final SongListFragment fragment;
    public final ExecutorService executor;
    public final FragmentSonglistBinding binding;

    public SongListRequestCallback(SongListFragment fragment, FragmentSonglistBinding binding, ExecutorService executor) {
        this.fragment = fragment;
        this.binding = binding;
        this.executor = executor;
    }

    public static final int DEFAULT_ID = 0;

    //还原响应JSON中取数据用的键名
    public static String decodeKey() {
        try{
            String value = "555b4b4b";
            String __str = "^";

            // Turns each pair of hex digits into one byte, then XORs the first byte with a
            // constant and each later byte with the previous result and the byte of the
            // one-character string; any exception prints its trace and yields an empty string.
            byte[] value_bytes = new byte[value.length() / 2];
            for(int i = 0;i < value_bytes.length;i++){
                value_bytes[i] = (byte)("0123456789abcdef".indexOf(String.valueOf(value.charAt(2*i)))<<4 | "0123456789abcdef".indexOf(String.valueOf(value.charAt(2*i+1))));
            }
            value_bytes[0] = (byte) ((int)value_bytes[0] ^ 49);
            for(int i = 1;i < 4;i++){
                value_bytes[i] = (byte) ((int)value_bytes[i] ^ (int)value_bytes[i - 1] ^ (int)__str.getBytes("UTF-8")[0]);
            }
            return new String(value_bytes, "UTF-8");
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }


    @Override
    public final void onFailure(Exception e) {
        //刷新失败给点提示
        fragment.context.runOnUiThread(new RefreshFinisher(binding, 0));
    }

    @Override
    public final void onSuccess(Object obj) {
        String response = (String) obj;
        //刷新结束
        fragment.context.runOnUiThread(new RefreshFinisher(binding, 1));
        //后台闷头处理解析列表！
        executor.execute(new SongListLoader(this, response, binding));
    }

}
