/*
 * Stand-in for blankj utilcode's ActivityUtils, the members the loaders call: the activity behind
 * a context, and the top activity (this stand-in keeps no activity stack, so there is none).
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static Activity getActivityByContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity getTopActivity() {
        return null;
    }
}
