package com.polestar.core.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {

    private ThreadUtils() {
    }

    /** Runs {@code runnable} on the main thread, later. */
    public static void runInUIThread(Runnable runnable) {
        // Always posts, even when called from the main thread, so the runnable runs after the
        // current task.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
