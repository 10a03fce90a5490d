/*
 * Binds song-list rows: each map item supplies a name, a listen count and an image source under
 * keys from stringDecrypt. The count is parsed to an integer, shortened with a unit suffix once it
 * reaches the decoded thresholds, and trimmed to at most one digit after the separator. It is then
 * shown in listencnt, and Glide loads the image with rounded corners.
 */
package com.dradeza.musicplayer.ui.home.adapter;

import transform.RoundCornerTransformation;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dradeza.musicplayer.base.BaseAdapter;
import com.dradeza.musicplayer.databinding.ItemHomeSonglistBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import codec.TextCodec;

public class SongListAdapter extends BaseAdapter<HashMap<String,Object>> {
    public SongListAdapter( ArrayList<HashMap<String,Object>> list) {
        super(list);
    }

    /*
     * Decodes a hex string into bytes and reverses the chained XOR applied to them.
     */
    public static String stringDecrypt(String src, int key) {
        String output = "";
        try {
            // Two characters make one byte, the first giving the high nibble and the second the
            // low one, so an odd trailing character is dropped.
            byte[] dst = new byte[src.length()/2];
            char[] charArray = src.toCharArray();
            for (int i = 0; i < dst.length; i++) {
                dst[i] = (byte) ("".indexOf(charArray[i * 2 + 1]) | ("".indexOf(charArray[i * 2]) << 4));
            }
            // With key 85 the mask is 85 ^ 98 = 55. Unlike the singer version, the first byte is
            // also XORed with 98 before it seeds the chain.
            byte xor = (byte) (key ^ 98);
            byte beforeData = (byte) ((byte) dst[0] ^ 98);
            dst[0] = beforeData;
            for (int i = 1; i < dst.length; i++){
                beforeData = (byte) ((byte) (beforeData ^ dst[i]) ^ xor);
                dst[i] = beforeData;
            }
            output = new String(dst,"");

        } catch (Exception e){
            e.printStackTrace();
        }
        return output ;
    }
    @Override
        public int getItemViewType(int position, HashMap<String,Object> item) {
            return position;
        }

        @Override
        public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
            return ItemHomeSonglistBinding.class;
        }

        @Override
        public void onBindView(ViewBinding viewBinding, HashMap<String,Object> item, final int position, int type, ArrayList<HashMap<String,Object>> list) {
            final ItemHomeSonglistBinding binding = (ItemHomeSonglistBinding) viewBinding;
            binding.name.setText(String.valueOf(item.get(SongListAdapter.stringDecrypt("", 85))));

            StringBuffer sb = new StringBuffer();
            // A missing value becomes the text null, which BigDecimal rejects with a
            // NumberFormatException not caught here; intValue drops any fraction of a valid count.
            int d = new BigDecimal(String.valueOf(item.get(SongListAdapter.stringDecrypt("", 85)))).intValue();
            String inputPostfix = "";
            String number = "";
            BigDecimal bigDecimal = new BigDecimal(TextCodec.decode(""));
            BigDecimal divisor = new BigDecimal(TextCodec.decode(""));
            BigDecimal wendivisor = new BigDecimal(TextCodec.decode(""));
            BigDecimal Num = new BigDecimal(d);
            int len = 0;
            // Scale the count down by the matching divisor and attach its suffix
            if (Num.compareTo(divisor) < 0) {
                // Counts below divisor are shown unchanged with no suffix.
                number = Num.toString();
            } else if (Num.compareTo(divisor) == 0 || Num.compareTo(divisor) > 0) {
                // wendivisor is checked only once the count has reached divisor, so it acts as the
                // upper tier with its own suffix.
                if ((Num.compareTo(wendivisor) < 0)) {
                    number = Num.divide(divisor).toString();
                    inputPostfix = TextCodec.decode("");
                } else if ((Num.compareTo(wendivisor) == 0 || Num.compareTo(wendivisor) > 0)) {
                    number = Num.divide(wendivisor).toString();
                    inputPostfix = TextCodec.decode("");
                }
            }
            if (!"".equals(number)) {
                // When the separator is absent, the scaled number is whole and is shown with its
                // suffix as it is.
                int index = number.indexOf(TextCodec.decode(""));
                if (index == -1) {
                    sb.append(number).append(inputPostfix);
                } else {
                    // len marks one character past the separator. With the separator at index 2,
                    // len is 4, substring(3, 4) is the first fraction digit, and substring(0, 4)
                    // keeps exactly that digit, cutting off the rest without rounding.
                    len = index + 2;
                    String num = number.substring(index + 1, len);
                    // If that digit matches the decoded value, the fraction is dropped entirely
                    // and only the whole part is shown.
                    if (num.equals(TextCodec.decode(""))) {
                        sb.append(number.substring(0, index)).append(inputPostfix);
                    } else {
                        sb.append(number.substring(0, len)).append(inputPostfix);
                    }
                }
            }
            // When no number text was built, a fixed decoded text is shown instead.
            if (sb.length() == 0) {
                sb.append(TextCodec.decode(""));
            }
            binding.listencnt.setText(sb);
            Glide.with(context)
                    .load(String.valueOf(item.get(SongListAdapter.stringDecrypt("", 85))))
                    .centerCrop()
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .priority(Priority.IMMEDIATE)
                    .apply(RequestOptions.bitmapTransform(new RoundCornerTransformation(11, false)))
                    .into(binding.image);

    }
}
