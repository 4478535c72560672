package unnamed;

/** The loaders' hidden-string helper: the strings it would reveal stay hidden, so it returns its argument. */
public final class StringDecoder {

    private StringDecoder() {
    }

    /**
     * Returns the same reference it was given, null included.
     */
    public static String decode(String text) {
        return text;
    }
}
