/*
 * Stand-in for the Kuaishou ad SDK's entry class (com.kwad.sdk.api.KsAdSDK): hands out the one
 * load manager. Plain: no init, no licence; a test may take the manager away or make the next
 * feed load fail or come back empty.
 */
package com.kwad.sdk.api;

public class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static boolean loadManagerAvailable = true;

    public static KsLoadManager getLoadManager() {
        return loadManagerAvailable ? LOAD_MANAGER : null;
    }

    /** For tests: with false, getLoadManager() answers null as an SDK that did not start. */
    public static void setLoadManagerAvailable(boolean available) {
        loadManagerAvailable = available;
    }

    /** For tests: the next feed load reports this error. */
    public static void failNextLoad(int code, String message) {
        LOAD_MANAGER.nextError = code + "\n" + message;
    }

    /** For tests: the next feed load delivers an empty list. */
    public static void emptyNextLoad() {
        LOAD_MANAGER.nextEmpty = true;
    }

    /** The scene of the last feed load, or null. */
    public static KsScene lastScene() {
        return LOAD_MANAGER.lastScene;
    }
}
