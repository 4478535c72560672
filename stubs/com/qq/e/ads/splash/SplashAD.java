/*
 * Stand-in for the GDT ad SDK's splash ad (com.qq.e.ads.splash.SplashAD).
 * Plain: a fetch for a non-empty slot id delivers the ad on the main looper; a show into a container
 * presents it, reports exposure, counts down (1900, 900, 400 ms left) and dismisses it. It reports no
 * eCPM; a test's own call makes the next fetch fail.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private static final long SHOW_MILLIS = 5000;
    private static AdError nextError;

    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    /**
     * fetchDelay and token are ignored here, unlike the SDK.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Makes the next fetch answer onNoAD with this code and message. */
    public static void failNextLoad(int code, String message) {
        nextError = new AdError(code, message);
    }

    public void fetchAdOnly() {
        AdError error = nextError;
        nextError = null;
        if (error == null && TextUtils.isEmpty(posId)) {
            error = new AdError(4001, "no slot id");
        }
        AdError result = error;
        post(() -> {
            if (result != null) {
                listener.onNoAD(result);
            } else {
                listener.onADLoaded(SystemClock.elapsedRealtime() + SHOW_MILLIS);
            }
        });
    }

    public void showAd(ViewGroup container) {
        // All callbacks run in one post, unlike the SDK, which ticks over real time.
        post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADTick(1900);
            listener.onADTick(900);
            listener.onADTick(400);
            listener.onADDismissed();
        });
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
