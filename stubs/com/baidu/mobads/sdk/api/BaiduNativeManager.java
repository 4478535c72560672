/*
 * Stand-in for the Baidu ad SDK's native manager (com.baidu.mobads.sdk.api.BaiduNativeManager): an
 * express load for a non-empty slot id delivers one express ad to the listener on the main looper.
 * A test may make the next load fail, or set the style of the next ad.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {

    public interface ExpressAdListener {
        void onLpClosed();

        void onNativeFail(int code, String message);

        void onNativeLoad(List<ExpressResponse> ads);

        void onNoAd(int code, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    private static boolean failNext;
    private static int nextStyleType;
    private static ExpressResponse lastAd;

    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    /** For tests: the next load answers "no ad". */
    public static void failNextLoad() {
        failNext = true;
    }

    /** For tests: the next ad has this style type. */
    public static void setNextStyleType(int styleType) {
        nextStyleType = styleType;
    }

    /** The ad the last load delivered, or null. */
    public static ExpressResponse lastAd() {
        return lastAd;
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        boolean fail = failNext || TextUtils.isEmpty(adPlaceId);
        int styleType = nextStyleType;
        failNext = false;
        nextStyleType = 0;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                listener.onNoAd(3040001, "no ad");
            } else {
                List<ExpressResponse> ads = new ArrayList<>();
                lastAd = new ExpressResponse(context, styleType);
                ads.add(lastAd);
                listener.onNativeLoad(ads);
            }
        });
    }
}
