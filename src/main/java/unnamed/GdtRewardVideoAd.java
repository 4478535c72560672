/*
 * Wraps a full-screen interstitial from the ad SDK as a reward-video loader. loadAd builds the SDK
 * ad on the current activity, passing the bid token when one is set, applies sound options and
 * starts loading. The SDK listener then drives the base class: on receive it reports the price,
 * sets adLoaded and tells adListener. Exposure, clicks, video completion and closing are forwarded
 * to adListener. On failure it moves to the next source and records the error. showAd, the win and
 * loss notices and destroy skip their SDK calls while interstitialAd is still null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.core.AdCore;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.utils.log.LogUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtRewardVideoAd extends RewardVideoLoaderBase {

    /**
     * Replaced on each loadAd call that has an activity; stays null until the first such call.
     */
    private UnifiedInterstitialAD interstitialAd;
    public GdtRewardVideoAd(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainerParams adParams, String contentGroup) {
        super(context, adConfig, positionConfigItem, adListener, adParams, contentGroup);

    }

    /**
     * soundMode 0 keeps the SDK's default video options. A value of 1 mutes both autoplay and the
     * detail page, and any other value plays both with sound.
     */
    private void applyVideoOption() {
        if (interstitialAd != null) {
            if (soundMode != 0) {
                // only sound mode 1 plays muted
                boolean muted = true;
                if (soundMode != 1) {
                    muted = false;
                }
                VideoOption option = new VideoOption.Builder()
                        .setAutoPlayMuted(muted)
                        .setDetailPageMuted(muted)
                        .build();
                interstitialAd.setVideoOption(option);
            }
        }
    }

    @Override
    protected boolean shouldPreload() {
        return true;
    }

    @Override
    protected void notifyWinLoss() {
        if (interstitialAd != null) {
            // winPrice comes from the base class and is sent as the winning price for this ad.
            interstitialAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the SDK ad is released if one was created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Follows a fixed chain of five private fields through the SDK object. The chain starts two
     * superclasses above the ad's class and ends at a field declared on the superclass of the last
     * object, whose value is cast to JSON. interstitialAd must be non-null here. Any mismatch with
     * the SDK's fields comes out as a thrown exception, which the signature passes to the caller.
     */
    @Override
    protected JSONObject getExtraInfo() throws Throwable {
        // walks private fields of the SDK ad object down to its JSON data
        Object innerAd = ReflectUtils.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecryptor.decrypt(""));
        innerAd = ReflectUtils.getFieldValue(innerAd, innerAd.getClass(), StringDecryptor.decrypt(""));
        innerAd = ReflectUtils.getFieldValue(innerAd, innerAd.getClass(), StringDecryptor.decrypt(""));
        innerAd = ReflectUtils.getFieldValue(innerAd, innerAd.getClass(), StringDecryptor.decrypt(""));
        JSONObject jsonObject = (JSONObject) ReflectUtils.getFieldValue(innerAd, innerAd.getClass().getSuperclass(), StringDecryptor.decrypt(""));
        return jsonObject;
    }

    @Override
    protected void showAd(Activity activity) {
        // Does nothing if no load has created the SDK ad yet.
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    protected void loadAd() {
        // The SDK ad is built on an activity, so without one the load fails at once. The next
        // source is tried, the failure is recorded, and in debug mode a toast also names the
        // content group.
        if (activity == null) {
            String msg = StringDecryptor.decrypt("");
            LogUtils.logi(logTag, msg);
            loadNext();
            recordLoadFailure(msg);
            if (AdCore.isDebug()) {
                Toast.makeText(context, StringDecryptor.decrypt("") + contentGroup + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            /**
             * 广告加载成功
             */
            @Override
            public void onADReceive() {
                LogUtils.logi(null, StringDecryptor.decrypt(""));
                // Price and level are reported before adLoaded is set and before adListener hears
                // of the load.
                notifyPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // Media callbacks are attached only after a successful receive. Of them, only
                // video completion reaches adListener; the rest only log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    /**
                     * 视频播放器初始化完成
                     */
                    @Override
                    public void onVideoInit() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                    }

                    /**
                     * 视频开始加载
                     */
                    @Override
                    public void onVideoLoading() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                    }

                    /**
                     * 视频已可以播放
                     */
                    @Override
                    public void onVideoReady(long l) {
                        LogUtils.logi(null, StringDecryptor.decrypt("") + l);
                    }

                    /**
                     * 视频开始播放
                     */
                    @Override
                    public void onVideoStart() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                    }

                    /**
                     * 视频暂停播放
                     */
                    @Override
                    public void onVideoPause() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                    }

                    /**
                     * 视频播放结束
                     */
                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    /**
                     * 视频播放出错
                     */
                    @Override
                    public void onVideoError(AdError adError) {
                        LogUtils.logi(null, StringDecryptor.decrypt("") +
                                (adError != null ? StringDecryptor.decrypt("") + adError.getErrorMsg() + StringDecryptor.decrypt("") + adError.getErrorCode() : ""));
                    }

                    /**
                     * 视频详情页打开
                     */
                    @Override
                    public void onVideoPageOpen() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                    }

                    /**
                     * 视频详情页关闭
                     */
                    @Override
                    public void onVideoPageClose() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                    }
                });
            }

            /**
             * 视频素材缓存成功
             */
            @Override
            public void onVideoCached() {
                LogUtils.logi(null, StringDecryptor.decrypt(""));
            }

            /**
             * 渲染成功
             */
            @Override
            public void onRenderSuccess() {
            }

            /**
             * 渲染失败
             */
            @Override
            public void onRenderFail() {

            }

            /**
             * 广告展示成功
             */
            @Override
            public void onADExposure() {
                LogUtils.logi(null, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            /**
             * 广告点击
             */
            @Override
            public void onADClicked() {
                LogUtils.logi(null, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            /**
             * 广告点击后离开当前应用
             */
            @Override
            public void onADLeftApplication() {

            }

            /**
             * 全屏页打开
             */
            @Override
            public void onADOpened() {
                LogUtils.logi(null, StringDecryptor.decrypt(""));
            }

            /**
             * 全屏页关闭
             */
            @Override
            public void onADClosed() {
                // Closing the full-screen page always calls onRewardFinish and then onAdClosed,
                // whether or not the video completed.
                LogUtils.logi(null, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            /**
             * 广告加载失败
             *
             * @param adError 加载失败的具体原因
             */
            @Override
            public void onNoAD(AdError adError) {
                // sendReportUrl runs before loadNext, so this failure is reported before the next
                // source starts.
                sendReportUrl("", 0, 3);
                LogUtils.logi(null, StringDecryptor.decrypt("") + adError.getErrorMsg());
                loadNext();
                // The recorded reason is the error code followed by the message, with a separator
                // string between them.
                recordLoadFailure(adError.getErrorCode() + StringDecryptor.decrypt("") + adError.getErrorMsg());
            }
        };
        // A null or empty bid token selects the plain constructor. Otherwise the token is passed
        // on, with null for the argument before it.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity,
                    positionId,
                    listener);
        } else {
            interstitialAd =  new UnifiedInterstitialAD(activity,
                    positionId,
                    listener, null, bidToken);
        }
        // Options are set after the ad object exists and before loadFullScreenAD starts the
        // request.
        applyVideoOption();
        interstitialAd.loadFullScreenAD();

    }

    /**
     * Sends a loss notice carrying the winning source and its price, with the second argument
     * fixed at 1.
     */
    @Override
    protected void reportBidResult(String winnerSource, int price) {
        if (interstitialAd != null) {
            LogUtils.logd(logTag, StringDecryptor.decrypt("") + getSource().getSourceType() + StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt("") + winnerSource + StringDecryptor.decrypt("") + price);
            interstitialAd.sendLossNotification(price, 1, winnerSource);
        }
    }

    @Override
    public boolean isServerBidding() {
        return true;
    }
}
