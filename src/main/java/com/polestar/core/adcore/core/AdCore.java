/*
 * Holds the app-wide Application, product id and debug flag given to init. Until init runs, the
 * getters return null and false. AdWorkerExt falls back to this context when it has no Activity.
 */
package com.polestar.core.adcore.core;

import android.app.Application;
import android.content.Context;

/** The ad SDK's globals, set up once by the app. */
public final class AdCore {

    private static Application application;
    private static String productId;
    private static boolean debug;

    private AdCore() {
    }

    public static void init(Application app, String prdId, boolean isDebug) {
        application = app;
        productId = prdId;
        debug = isDebug;
    }

    public static Context getContext() {
        return application;
    }

    public static String getProductId() {
        return productId;
    }

    public static boolean isDebug() {
        return debug;
    }
}
