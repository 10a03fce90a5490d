/*
 * Turns a lowercase hex string into bytes, undoes an XOR chain over them and returns the bytes as
 * UTF-8 text, or "" if anything throws.
 */
package com.dradeza.musicplayer.utils;

import java.util.ArrayList;

public final class HexXorDecoder extends ArrayList {
  // Decodes a hex string whose bytes are chained together with XOR.
  public static String decodeWithKey55(String encoded) {
    try {
      int i = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[i];
      for (int j = 0; j < i; j++) {
        bytes[j] = (byte) ("0123456789abcdef".indexOf(chars[(j * 2)]) << 4 | "0123456789abcdef".indexOf(chars[(j * 2 + 1)]));
      }
      // Only the first byte uses key 0x5A; for example, hex "6a" gives 0x6A ^ 0x5A = 0x30.
      bytes[0] = ((byte) (bytes[0] ^ 0x5A));
      for (int j = 1; j < i; j++) {
        // bytes[j-1] has already been decoded when it is read, so each output byte depends on
        // every byte before it.
        bytes[j] = ((byte) (bytes[(j - 1)] ^ bytes[j] ^ 0x37));
      }
      encoded = new String(bytes, "UTF-8");
      return encoded;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
}
