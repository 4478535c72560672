package unnamed;

/** Keys of the extras the app's activities pass each other. */
public class IntentKeys {
    /**
     * The sending and the receiving activity must use this same key.
     */
    public static final String VERSION_CONFIG = "version_config";
}
