/*
 * Keeps one process-wide instance holding the tag of the full-screen ad last shown. onAdShow
 * records the tag, turning null into an empty string so a show is still marked, and
 * onVideoComplete clears it back to null.
 */
package com.polestar.core.adcore.ad.controller;

import android.content.Context;

import com.polestar.core.base.utils.log.LogUtils;

/** Keeps which full-screen ad is on screen: set when one shows, cleared when its video ends. */
public final class AdShowController {
    /**
     * This is volatile so that the double-checked lock in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile AdShowController instance;

    private String showingTag;

    private AdShowController() {
    }

    public static AdShowController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdShowController.class) {
                // The second check, made under the lock, stops two threads that both saw null from
                // each building an instance.
                if (instance == null) {
                    instance = new AdShowController();
                }
            }
        }
        return instance;
    }

    public synchronized void onAdShow(String tag) {
        showingTag = tag == null ? "" : tag;
        LogUtils.logd("AdShowController", "show " + showingTag);
    }

    public synchronized void onVideoComplete() {
        showingTag = null;
    }
}
