/*
 * Stand-in for the Baidu SDK's express ad (com.baidu.mobads.sdk.api.ExpressResponse): render()
 * reports success on the main looper (or failure once a test asked for it), the express view
 * reports exposure when it reaches a window, and the bidding results it was told are kept.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class ExpressResponse {

    public interface ExpressInteractionListener {
        void onAdExposed();

        void onAdUnionClick();

        void onAdRenderFail(View adView, String reason, int code);

        void onAdRenderSuccess(View adView, float width, float height);

        void onAdClick();
    }

    private static boolean failNextRender;

    private final View view;
    private final int styleType;
    private ExpressInteractionListener listener;
    private String biddingResult;

    ExpressResponse(Context context, int styleType) {
        this.styleType = styleType;
        view = new FrameLayout(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
    }

    /** For tests: the next render fails. */
    public static void failNextRender() {
        failNextRender = true;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        boolean fail = failNextRender;
        failNextRender = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                listener.onAdRenderFail(view, "render failed", 3010002);
            } else {
                listener.onAdRenderSuccess(view, 600f, 400f);
            }
        });
    }

    public boolean isAdAvailable() {
        return true;
    }

    public View getExpressAdView() {
        return view;
    }

    public int getStyleType() {
        return styleType;
    }

    public String getECPMLevel() {
        return "100";
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public void biddingSuccess(String ecpm) {
        biddingResult = "success:" + ecpm;
    }

    public void biddingFail(String reason) {
        biddingResult = "fail:" + reason;
    }

    /** What the ad was last told about the bidding ("success:ecpm" or "fail:reason"), or null. */
    public String getBiddingResult() {
        return biddingResult;
    }
}
