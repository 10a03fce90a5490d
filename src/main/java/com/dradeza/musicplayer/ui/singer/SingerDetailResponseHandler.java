/*
 * Handles the singer info response for the detail fragment. The body is read as a JSON map, and
 * one section is re-serialized and read as a second map. Two values from that map become the
 * subtitle text and a link, and both are passed to the subtitle's click listener. The subtitle is
 * rendered from HTML inside an animated layout transition, with its keys produced at runtime by
 * decryptString.
 */
package com.dradeza.musicplayer.ui.singer;

import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;
import com.dradeza.musicplayer.databinding.FragmentSingerDetailBinding;

import java.lang.reflect.Type;
import java.util.HashMap;


public final class SingerDetailResponseHandler extends callback.ResultCallback {

    public final SingerDetailFragment fragment;

    @Override
    public final void onFailure(java.lang.Exception error) {
    }

    public SingerDetailResponseHandler(SingerDetailFragment hostFragment) {
        this.fragment = hostFragment;
    }

    @Override
    public final void onSuccess(Object response) {
        // The response is expected to be a JSON string. Any other type fails this cast outside the
        // catch.
        String jsonString = (String) response;
        SingerDetailFragment hostFragment = this.fragment;
        try {
            Gson gson = GsonFactory.getSingletonGson();
            Type mapType = new SingerInfoResponseToken().getType();
            HashMap<String, Object> rootMap = gson.fromJson(jsonString, mapType);

            Gson gson2 = GsonFactory.getSingletonGson();
            Object sectionValue = rootMap.get(decryptString(""));
            String sectionJson = gson2.toJson(sectionValue);
            Type sectionType = new SingerInfoSectionToken().getType();
            HashMap<String, Object> sectionMap = gson2.fromJson(sectionJson, sectionType);

            String nameKey2 = decryptString("");
            // String.valueOf gives the text "null" when a key is absent, and that text is then
            // shown and passed on as it is.
            String displayText = String.valueOf(sectionMap.get(nameKey2));

            String nameKey = decryptString("");
            String linkUrl = String.valueOf(sectionMap.get(nameKey));

            // The transition starts before the text changes, so the layout animates the subtitle's
            // new size.
            TransitionManager.beginDelayedTransition(

                    ((FragmentSingerDetailBinding) hostFragment.binding).layout, new AutoTransition()
            );
            ((FragmentSingerDetailBinding) hostFragment.binding).subTitle.setText(HtmlCompat.fromHtml(displayText, HtmlCompat.FROM_HTML_MODE_COMPACT));
            ((FragmentSingerDetailBinding) hostFragment.binding).subTitle.setOnClickListener(new com.dradeza.musicplayer.ui.search.ClickActionListener(this, linkUrl, displayText, 1));
        } catch (JsonSyntaxException | NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    /** 解密字节 */
    public static String decryptString(String input) {
        // Each pair of characters becomes one byte by looking both up in a character table as high
        // and low nibbles. The first byte is then XORed with a fixed value, and each later byte
        // with the previous decoded byte and a key, so the bytes must be decoded in order. Any
        // exception is logged and yields an empty string.
        try {
            int length = input.length() / 2;
            char[] encodedChars = input.toCharArray();
            byte[] decodedBytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int even = index * 2;
                int highNibble = "".indexOf(encodedChars[even]) << 4;
                int lowNibble = "".indexOf(encodedChars[even + 1]);
                decodedBytes[index] = (byte) (highNibble | lowNibble);
            }
            byte key = (byte) 81;
            byte first = (byte) (decodedBytes[0] ^ 68);
            decodedBytes[0] = first;
            byte previous = first;
            for (int index = 1; index < length; index++) {
                previous = (byte) (decodedBytes[index] ^ previous ^ key);
                decodedBytes[index] = previous;
            }
            return new String(decodedBytes, "");
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }
}
