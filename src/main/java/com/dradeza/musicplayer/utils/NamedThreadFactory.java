/*
 * Creates threads named with a fixed prefix followed by a per-factory counter that starts at 1.
 * The prefix is decoded from an embedded hex string on every call. The decoding mirrors
 * MimeTypeTable.decodeString but uses 0x2a for the first byte and 0x0F as the chaining key. If
 * decoding fails, the prefix is empty and the name is just the number.
 */
package com.dradeza.musicplayer.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement is atomic, so concurrent newThread calls on one factory get distinct numbers
     * 1, 2, 3 and so on.
     */
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable r) {
        StringBuilder threadName = new StringBuilder("");
        String res;
        try {
            String data = "4e0417160d0c010a46561315180b0a46";
            int length = data.length() / 2;
            char[] hexChars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ((("0123456789abcdef".indexOf(hexChars[i * 2]) << 4) |
                        "0123456789abcdef".indexOf(hexChars[i * 2 + 1])));
            }
            byte key = 0x0F;
            byte prev = (byte) (bytes[0] ^ 0x2a);
            bytes[0] = prev;
            // 解码并替换每个字节
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ prev ^ key);
                prev = bytes[i]; // 保存当前解码后的字节作为下一轮的异或值
            }
            // 将字节数组转换为字符串
            res =  new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            res = "";
        }
        threadName.append(res)
                .append(threadCounter.getAndIncrement());

        return new Thread(r, threadName.toString());
    }
}
