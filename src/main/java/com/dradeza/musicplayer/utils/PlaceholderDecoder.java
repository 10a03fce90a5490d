/*
 * Loading the class sets initFlag to 0 and runs decodeAndDiscard on two embedded strings. Any
 * decoding failure is printed once, during class initialization, and does not stop the class from
 * loading.
 */
package com.dradeza.musicplayer.utils;

public abstract class PlaceholderDecoder {

    public static final int initFlag;

    // 静态代码块：初始化标志并执行解码调用，结果被丢弃
    static {
        initFlag = 0;
        decodeAndDiscard("0c3a0b2e2a160e");
        decodeAndDiscard("0c18100315071002181c1104091c111f0517");
    }

    // 执行解码操作，结果会被忽略
    public static void decodeAndDiscard(String encodedData) {
        try {
            int length = encodedData.length() / 2;
            char[] hexChars = encodedData.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ((("0123456789abcdef".indexOf(hexChars[i * 2]) << 4) |
                        "0123456789abcdef".indexOf(hexChars[i * 2 + 1])));
            }
            // Uses the same chained-XOR scheme as MimeTypeTable.decodeString, but the first byte
            // is XORed with 0x4d and each later byte with the previous decoded byte and 0x0B.
            byte key = 0x0B;
            byte prev = (byte) (bytes[0] ^ 0x4d);
            bytes[0] = prev;
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ prev ^ key);
                prev = bytes[i];
            }
            // 结果被丢弃，不参与任何业务逻辑
            new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
