package unnamed;

/**
 * A loaded ad, as AdLoadCallback.onAdReady hands it on. No members yet: nothing implements the callback.
 */
public interface AdSession {
}
