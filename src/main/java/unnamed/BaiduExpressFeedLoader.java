/*
 * Loads one pre-rendered feed ad through the native ad manager, renders it, and shows it by adding
 * its view to the container from adParams. loadAd requests ads, keeps the first response in
 * expressResponse, sets its price when bidding is on, attaches an interaction listener and starts
 * rendering. A successful render is what reports onAdLoaded to adListener. Every failure path (no
 * fill, native failure, empty list, render failure) records the reason and calls loadNext so the
 * base loader moves on. showAd, sendBiddingLoss and the exposure callback all work on the same
 * stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ScreenUtils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.utils.log.LogUtils;

import java.util.List;

public class BaiduExpressFeedLoader extends AdLoader {

    /**
     * Built once per loader for positionId, which the base constructor has already set by this
     * point.
     */
    private final BaiduNativeManager baiduNativeManager;
    /**
     * Assigned only in onNativeLoad, so it stays null until an ad arrives; showAd and
     * sendBiddingLoss both check for that.
     */
    private ExpressResponse expressResponse;

    public BaiduExpressFeedLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainerParams adParams, String contentGroup) {
        super(context, adConfig, positionConfigItem, adListener, adParams, contentGroup);
        baiduNativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    protected void sendBiddingLoss(AdLoader succesLoader) {
        // Base loss handling runs first; the loss reason is sent to the SDK only when an ad was
        // actually loaded, since there is no response to report on otherwise.
        super.sendBiddingLoss(succesLoader);
        if (expressResponse != null) {
            String failedReason = getBiddingFailReason();
            LogUtils.logd(logTag, "平台：" + getSource().getSourceType() + "，代码位：" + positionId
                    + " 回传媒体竞价失败，" + failedReason);
            expressResponse.biddingFail(failedReason);
        }
    }

    @Override
    protected void showAd(Activity activity) {
        // A missing response and one that is no longer available (isAdAvailable false) both end in
        // notifyError with code -100, and no view is added.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressAdView = expressResponse.getExpressAdView();
            if (adParams.getContainer() != null && expressAdView != null) {
                ViewGroup.LayoutParams params;
                // Style type 41 gets three quarters of the screen width, multiplied before
                // dividing in integers: a 1080 px screen gives 1080 * 3 / 4 = 810 px. Every other
                // style fills the parent's width, and height wraps content in both cases.
                if (expressResponse.getStyleType() == 41) {
                    int screenWidth = ScreenUtils.getScreenWidth();
                    params = new ViewGroup.LayoutParams(screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity passed to showAd is bound to the response before the view is
                // attached to the container.
                expressResponse.bindInteractionActivity(activity);
                adParams.getContainer().addView(expressAdView, params);
            } else {
                String errorInfo = "BaiduLoader4 onAdShowFailed 广告容器为空 或 expressAd.getExpressAdView() == null";
                notifyError(-100, errorInfo);
            }
        } else {
            String errorInfo = "BaiduLoader4 onAdShowFailed expressAd 为空或广告已超时";
            notifyError(-100, errorInfo);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    protected void loadAd() {
        // Default request parameters, with no custom options set.
        RequestParameters requestParameters = new RequestParameters.Builder().build();

        baiduNativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onLpClosed() {
                LogUtils.logi(logTag, "BaiduLoader4 onLpClosed ");
            }

            @Override
            public void onNativeFail(int code, String message) {
                String errorInfo = code + "-" + message;
                LogUtils.loge(logTag, "BaiduLoader4 onNativeFail " + errorInfo);
                recordLoadFailure(errorInfo);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> ads) {
                LogUtils.logi(logTag, "BaiduLoader4 onAdLoaded");
                // A null or empty list is handled exactly like a no-fill: the failure is recorded
                // and the next source is tried.
                if (ads == null || ads.size() == 0) {
                    String errorInfo = "百度信息流返回数据为空";
                    recordLoadFailure(errorInfo);
                    loadNext();
                    return;
                }
                // Only the first ad is used; any further responses in the list are ignored.
                expressResponse = ads.get(0);
                // The SDK's eCPM level string is converted by parseEcpm and stored as this
                // loader's price only when bidding is enabled.
                if (isBiddingEnabled()) {
                    double ecpm = parseEcpm(expressResponse.getECPMLevel());
                    setEcpmPrice(ecpm);
                }

                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdExposed() {
                        // Exposure reports the show to adListener, then reports a bidding win to
                        // the SDK using the eCPM level the response itself carries.
                        LogUtils.loge(logTag, "BaiduLoader4 onADExposed");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }

                        if (expressResponse != null) {
                            LogUtils.logd(logTag, "平台：" + getSource().getSourceType() + "，代码位：" + positionId
                                    + " 回传媒体竞价成功，ecpm：" + expressResponse.getECPMLevel());
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }

                    }

                    @Override
                    public void onAdUnionClick() {
                        LogUtils.loge(logTag, "onAdUnionClick");
                    }

                    /**
                     * 渲染失败回调
                     */
                    @Override
                    public void onAdRenderFail(View adView, String reason, int code) {
                        // A render failure after a successful fetch is still treated as a load
                        // failure, so this loader never reports onAdLoaded and the next source is
                        // tried.
                        String errorInfo = code + "-" + reason;
                        LogUtils.loge(logTag, "BaiduLoader4 onAdRenderFail " + errorInfo);
                        recordLoadFailure(errorInfo);
                        loadNext();
                    }

                    @Override
                    public void onAdRenderSuccess(View adView, float width, float height) {
                        // onAdLoaded fires here rather than in onNativeLoad, so the ad counts as
                        // loaded only once rendering has succeeded.
                        LogUtils.loge(logTag, "BaiduLoader4 onAdRenderSuccess: " + width + ", " + height);
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdClick() {
                        LogUtils.loge(logTag, "BaiduLoader4 onAdClick");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }
                });

                // 开始渲染广告
                expressResponse.render();
            }

            /**
             * 拉取失败回调
             */
            @Override
            public void onNoAd(int code, String reason) {
                // No fill is handled the same way as onNativeFail: the "code-reason" text is
                // recorded and the next source is tried.
                String errorInfo = code + "-" + reason;
                LogUtils.loge(logTag, "BaiduLoader4 onNoAd " + errorInfo);
                recordLoadFailure(errorInfo);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download events are only logged and do not affect the load state.
                LogUtils.logi(logTag, "BaiduLoader4 onVideoDownloadSuccess ");
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.logi(logTag, "BaiduLoader4 onVideoDownloadFailed ");
            }


        });
    }
}
