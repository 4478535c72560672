package unnamed;

/** The SDK's hidden-string helper: the strings it would reveal stay hidden, so it returns its argument. */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    /**
     * Returns the same reference it was given, null included.
     */
    public static String decrypt(String text) {
        return text;
    }
}
