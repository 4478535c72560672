/*
 * Stand-in for the GDT ad SDK's full-screen interstitial (com.qq.e.ads.interstitial2.UnifiedInterstitialAD).
 * Plain: a load for a non-empty slot id delivers the ad on the main looper; a show reports exposure,
 * the video's end and the close; it keeps the video option it was given. A test's own calls set the
 * eCPM the next ads report and make the next load fail.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD {

    private static int nextEcpm = -1;
    private static String nextEcpmLevel;
    private static AdError nextError;
    private static String lastToken;
    private static VideoOption lastVideoOption;
    private static int lastLossPrice = -1;
    private static boolean clickNextShow;

    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final String token;
    private final int ecpm = nextEcpm;
    private final String ecpmLevel = nextEcpmLevel;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> params, String token) {
        this.posId = posId;
        this.listener = listener;
        this.token = token;
    }

    /** The eCPM (cents) and eCPM level the ads built from now on report. */
    public static void setNextEcpm(int ecpm, String level) {
        nextEcpm = ecpm;
        nextEcpmLevel = level;
    }

    /** Makes the next load answer onNoAD with this code and message. */
    public static void failNextLoad(int code, String message) {
        nextError = new AdError(code, message);
    }

    /** Makes the next show report a click after its exposure, as a user's tap would. */
    public static void clickNextShow() {
        clickNextShow = true;
    }

    /** The winner's price the last loss notification carried. */
    public static int lastLossPrice() {
        return lastLossPrice;
    }

    /** The bid token the last loaded ad was built with (null when none). */
    public static String lastToken() {
        return lastToken;
    }

    /** The video option the last loaded ad was given (null when none). */
    public static VideoOption lastVideoOption() {
        return lastVideoOption;
    }

    public void loadFullScreenAD() {
        lastToken = token;
        lastVideoOption = videoOption;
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
                listener.onADReceive();
                listener.onVideoCached();
            }
        });
    }

    public void showFullScreenAD(Activity activity) {
        post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            if (clickNextShow) {
                clickNextShow = false;
                listener.onADClicked();
            }
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoComplete();
            }
            listener.onADClosed();
        });
    }

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    /**
     * Ignored in this stub, though the SDK reports the win price; only the loss price is kept here
     * for tests.
     */
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
        lastLossPrice = price;
    }

    public void destroy() {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
