/*
 * Maps a file name to a string value by its suffix, using a table of key/value pairs whose strings
 * are all stored hex-encoded and chain-XOR-scrambled. decodeString turns them back into text when
 * the class is initialized. getMimeType takes the lowercased suffix starting at the last
 * occurrence of a decoded separator, then scans the table for equal keys and falls back to a
 * decoded default. getMimeType calls decodeString itself, so each lookup decodes the default and
 * the separator again.
 */
package com.dradeza.musicplayer.utils;

public abstract class MimeTypeTable {

    /**
     * Each row holds a key then a value; getMimeType compares the suffix with index 0 and returns
     * index 1. Rows are decoded once, in order, during static initialization. A row whose encoded
     * text fails to decode holds an empty string instead of stopping class loading. The final
     * row's value is built from the same encoded text that getMimeType uses as its default.
     */
    public static final String[][] mimeTable = {
            {
                    decodeString("0d2b6221"), decodeString("55293b373c762a622136")
            },
            {
                    decodeString("0d793634"), decodeString("4222273b3076783634")
            },
            {
                    decodeString("0d79272d"), decodeString("4227362a333c34232b3037776f2e3c7c79393c202b303b7c6827343e3c30347e7a25273d372925")
            },
            {
                    decodeString("0d792423"), decodeString("55293b373c7661637628687a2423")
            },
            {
                    decodeString("0d792129"), decodeString("55293b373c766163762833293b373c")
            },
            {
                    decodeString("0d7a3d31"), decodeString("4227362a333c34232b303777763a2127276f68313021323a")
            },
            {
                    decodeString("0d7a392b"), decodeString("4a323a30347c7b392b")
            },
            {
                    decodeString("0d7b"), decodeString("57272b3a6d692a3b3e31")
            },
            {
                    decodeString("0d7b393b2436"), decodeString("4227362a333c34232b303777763a2127276f68313021323a")
            },
            {
                    decodeString("0d7b3a373e"), decodeString("57272b3a6d692a3b3e31")
            },
            {
                    decodeString("0d7b2536"), decodeString("57272b3a6d692a3b3e31")
            },
            {
                    decodeString("0d7c3d3a"), decodeString("4227362a333c34232b3037777428322e2b20")
            },
            {
                    decodeString("0d7c3d3a2d"), decodeString("4227362a333c34232b3037777428322e2b20")
            },
            {
                    decodeString("0d7d2b2b"), decodeString("4227362a333c34232b303777763a2127276f68313021323a")
            },
            {
                    decodeString("0d7e3c3b34"), decodeString("4222273b30767f3c3b34")
            },
            {
                    decodeString("0d7f3839"), decodeString("4a323a30347c7e3839")
            },
            {
                    decodeString("0d7f252325"), decodeString("4227362a333c34232b30377761637c252325")
            },
            {
                    decodeString("0d7f2b"), decodeString("4227362a333c34232b30377761637c2b252f")
            },
            {
                    decodeString("0d70"), decodeString("57272b3a6d692a3b3e31")
            },
            {
                    decodeString("0d702a2f"), decodeString("57272b3a6d712a2f37")
            },
            {
                    decodeString("0d702a2f37"), decodeString("57272b3a6d712a2f37")
            },
            {
                    decodeString("0d723d25"), decodeString("4227362a333c34232b303777733d21217a7a25273d372925")
            },
            {
                    decodeString("0d723d2121"), decodeString("57272b3a6d692a3b3e31")
            },
            {
                    decodeString("0d722c2334"), decodeString("4a323a30347c732c2334")
            },
            {
                    decodeString("0d722c21"), decodeString("4a323a30347c732c2334")
            },
            {
                    decodeString("0d722f"), decodeString("4227362a333c34232b3037776163713d21212426272d2f32")
            },
            {
                    decodeString("0d74353e"), decodeString("57272b3a6d692a3b3e31")
            },
            {
                    decodeString("0d756870"), decodeString("4222273b30766163762b2334243128")
            },
            {
                    decodeString("0d756f63"), decodeString("4222273b3076742b72637a773b232f")
            },
            {
                    decodeString("0d756f60"), decodeString("4222273b3076742b72637a773b232f")
            },
            {
                    decodeString("0d756f72"), decodeString("4222273b3076742b72637a773b232f")
            },
            {
                    decodeString("0d756f77"), decodeString("55293b373c766f2e3c7c752b2334243128")
            },
            {
                    decodeString("0d756f74"), decodeString("55293b373c766163766f74")
            },
            {
                    decodeString("0d75342f"), decodeString("55293b373c7668322a3c3e292b323e")
            },
            {
                    decodeString("0d752b74"), decodeString("4222273b30766163762b2334")
            },
            {
                    decodeString("0d752b75"), decodeString("4222273b30766163762b2334")
            },
            {
                    decodeString("0d752b72"), decodeString("55293b373c76742b72")
            },
            {
                    decodeString("0d752b25"), decodeString("4227362a333c34232b3037776f2e3c7c752b29312b2d767b3021302b39393c342327")
            },
            {
                    decodeString("0d752b23"), decodeString("55293b373c76742b2334")
            },
            {
                    decodeString("0d752b2334"), decodeString("55293b373c76742b2334")
            },
            {
                    decodeString("0d752b21"), decodeString("55293b373c76742b2334")
            },
            {
                    decodeString("0d752b2165"), decodeString("55293b373c76742b72")
            },
            {
                    decodeString("0d752b2130"), decodeString("4222273b3076742b2334")
            },
            {
                    decodeString("0d752822"), decodeString("4227362a333c34232b3037776f2e3c7c752868742c372e353632")
            },
            {
                    decodeString("0d773e36"), decodeString("4222273b3076763e36")
            },
            {
                    decodeString("0d682234"), decodeString("4227362a333c34232b303777692234")
            },
            {
                    decodeString("0d68283f"), decodeString("4a323a30347c69283f")
            },
            {
                    decodeString("0d683635"), decodeString("4227362a333c34232b3037776f2e3c7c7528686b292e2421342930312c")
            },
            {
                    decodeString("0d683632"), decodeString("4227362a333c34232b3037776f2e3c7c7528686b292e2421342930312c")
            },
            {
                    decodeString("0d68342b29"), decodeString("57272b3a6d692a3b3e31")
            },
            {
                    decodeString("0d6a2525"), decodeString("4227362a333c34232b303777616369252569783a342b342120362037")
            },
            {
                    decodeString("0d6a27"), decodeString("57272b3a6d692a3b3e31")
            },
            {
                    decodeString("0d6a292d22"), decodeString("4222273b307661636b28756921323b3b22273b30")
            },
            {
                    decodeString("0d6a3024"), decodeString("4227362a333c34232b3037776b3024")
            },
            {
                    decodeString("0d6b2d"), decodeString("57272b3a6d692a3b3e31")
            },
            {
                    decodeString("0d6c2325"), decodeString("4227362a333c34232b30377761636f2325")
            },
            {
                    decodeString("0d6c252b"), decodeString("4227362a333c34232b3037776163783a342b342120362037")
            },
            {
                    decodeString("0d6c3a3a"), decodeString("57272b3a6d692a3b3e31")
            },
            {
                    decodeString("0d6f2021"), decodeString("4222273b307661636c2021")
            },
            {
                    decodeString("0d6f2c3a"), decodeString("4222273b307661637628686c2c3a")
            },
            {
                    decodeString("0d6f2c2d"), decodeString("4222273b307661637628686c2c2d")
            },
            {
                    decodeString("0d6f3135"), decodeString("4227362a333c34232b3037776f2e3c7c7528686c2e2b2f2e")
            },
            {
                    decodeString("0d602337"), decodeString("57272b3a6d692a3b3e31")
            },
            {
                    decodeString("0d602229"), decodeString("4227362a333c34232b3037776f2e3c7c7528687e2b2d303f")
            },
            {
                    decodeString("0d6022293d"), decodeString("4227362a333c34232b3037776f2e3c7c7528687e2b2d303f")
            },
            {
                    decodeString("0d62"), decodeString("4227362a333c34232b3037776163783a342b34212036")
            },
            {
                    decodeString("0d62252f"), decodeString("4227362a333c34232b30377763252f")
            },
            {
                    ""
                    , decodeString("093333")
            }
    };

    /**
     * Looks up the table entry whose key equals the suffix of the file name; the last match wins.
     *
     * @param filename FileName
     * @return the matched value, or the default value if none matches
     */
    public static String getMimeType(String filename) {
        // Starting from the default means every early return and a scan with no match give the
        // same value.
        String mime = decodeString("093333");
        // The separator decodes from a single hex pair, so it is one byte long; a name that does
        // not contain it gets the default.
        int dotIndex = filename.lastIndexOf(decodeString("0d"));
        if (dotIndex < 0) {
            return mime;
        }
        // The suffix keeps the separator itself, so only keys that begin with it can match. For a
        // name that ends in the separator, the suffix is that single character, not empty. Only
        // the name is lowercased, so a key containing uppercase letters can never match.
        String suffix = filename.substring(dotIndex, filename.length()).toLowerCase();
        if (suffix == null || "".equals(suffix)) {
            return mime;
        }
        // Every call makes a full linear pass over all rows with no index, so each added row
        // lengthens every lookup.
        for (int i = 0; i < mimeTable.length; i++) {
            if (suffix.equals(mimeTable[i][0])) {
                mime = mimeTable[i][1];
            }
        }
        return mime;
    }
    /**
     * Turns an even-length string of lowercase hex digits into bytes, then undoes a chained XOR
     * before reading the bytes as UTF-8. The first byte is XORed with 0x23, and each later byte
     * with the previously decoded byte and 0x36. For input bytes b0, b1, b2 the output is d0 =
     * b0^0x23, d1 = b1^d0^0x36, d2 = b2^d1^0x36, so one wrong byte corrupts every byte after it.
     * Any exception is printed and yields an empty string.
     */
    public static String decodeString(String data) {
        try {
            // The integer division drops an odd trailing hex digit; five characters give two
            // bytes.
            int length = data.length() / 2;
            char[] hexChars = data.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                // Each pair is read as high nibble then low nibble: the pair a3 gives (10<<4)|3 =
                // 163, which is stored as the byte -93.
                bytes[i] = (byte) ((("0123456789abcdef".indexOf(hexChars[i * 2]) << 4) |
                        "0123456789abcdef".indexOf(hexChars[i * 2 + 1])));
            }
            byte key = 0x36;
            // Empty input leaves the array with zero length, so this access throws and control
            // goes to the catch below.
            byte prev = (byte) (bytes[0] ^ 0x23);
            bytes[0] = prev;
            // 解码并替换每个字节
            for (int i = 1; i < length; i++) {
                // The mask depends on the previous output, so the bytes cannot be decoded
                // independently or in any order other than left to right.
                bytes[i] = (byte) (bytes[i] ^ prev ^ key);
                prev = bytes[i]; // 保存当前解码后的字节作为下一轮的异或值
            }
            // 将字节数组转换为字符串
            String res =  new String(bytes, "UTF-8");
            return res;

        } catch (Exception e) {
            // Failures are only logged, so a caller cannot tell an error from a value that decodes
            // to an empty string.
            e.printStackTrace();
        }

        return "";
    }
}
