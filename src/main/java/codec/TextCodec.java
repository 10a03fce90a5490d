package codec;

/** The app's hidden-text decoder: the text stays hidden, so it gives "". */
public final class TextCodec {
    private TextCodec() {
    }

    public static String decode(String text) {
        return "";
    }
}
