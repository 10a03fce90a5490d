/*
 * A plain value holder for a string and a position. Its toString joins both with decoded literal
 * pieces into one text form.
 */
package app.util;

public final class TrackInfo {

    public String value;
    public long position;

    /**
     * Uses the same hex and chained-XOR decoding as the playback helpers, with its own constants.
     * It returns an empty string on failure.
     */
    public static String decode(String content) {
        try {
            int len = content.length() / 2;
            char[] chars = content.toCharArray();
            byte[] bytes = new byte[len];
            for (int e = 0, u = 0; u < len; u++) {
                int pos = e * 2;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                e++;
                int low = "0123456789abcdef".indexOf(chars[pos + 1]);
                bytes[u] = (byte) (high | low);
            }

            int m = bytes[0] ^ 104;
            bytes[0] = (byte) m;

            for (int s1 = 1; s1 < len; s1++) {
                m = m ^ bytes[s1] ^ 90;
                bytes[s1] = (byte) m;
            }

            String str = new String(bytes, "UTF-8");
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(
                decode("246f514150757f5d5144525d4f495c7a675e5202"));

        // position is appended as a decimal long. A null value appears as the text null before the
        // closing characters.
        builder.append(position);
        builder.append(decode("445619565b404b51401340"));
        return builder.append(value).append("'}").toString();
    }

}
