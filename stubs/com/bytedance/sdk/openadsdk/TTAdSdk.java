/*
 * Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: the members the loaders call.
 * Plain: a load for a non-empty code id delivers an ad on the main looper; a show reports show,
 * video complete, (reward verify,) close; TTAdSdk.failNextLoad / failNextShow make the next load
 * fail / the next show end in a video error, so error paths run.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Deque;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static final Deque<Object[]> FAILURES = new ArrayDeque<>();
    private static boolean failShow;
    private static String biddingToken = "tt-bidding-token";
    private static AdSlot lastAdSlot;

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** The next load (each call: one more) fails with this code and message. */
    public static synchronized void failNextLoad(int code, String message) {
        FAILURES.add(new Object[]{code, message});
    }

    /** The next show plays into a video error. */
    public static synchronized void failNextShow() {
        failShow = true;
    }

    /** The token getBiddingToken gives; null or "" clears it. */
    public static synchronized void setBiddingToken(String token) {
        biddingToken = token;
    }

    /** The slot of the last load. */
    public static synchronized AdSlot lastAdSlot() {
        return lastAdSlot;
    }

    /** Drops the failures and the last slot and gives the token back. */
    public static synchronized void reset() {
        FAILURES.clear();
        failShow = false;
        biddingToken = "tt-bidding-token";
        lastAdSlot = null;
    }

    static synchronized Object[] takeFailure(AdSlot slot) {
        lastAdSlot = slot;
        if (!FAILURES.isEmpty()) {
            return FAILURES.poll();
        }
        if (slot == null || slot.getCodeId() == null || slot.getCodeId().isEmpty()) {
            return new Object[]{40006, "code id is empty"};
        }
        return null;
    }

    static synchronized boolean takeShowFailure() {
        boolean fail = failShow;
        failShow = false;
        return fail;
    }

    static synchronized String biddingToken() {
        return biddingToken;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The SDK's manager. */
    public static final class TTAdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative();
        }

        public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
            return biddingToken();
        }
    }
}
