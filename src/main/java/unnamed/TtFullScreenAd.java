package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.polestar.core.adcore.ad.controller.VideoAdController;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.BidCallback;
import com.polestar.core.adcore.core.LoaderCallback;
import com.polestar.core.base.utils.log.LogUtils;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class TtFullScreenAd extends BaseBiddingAdLoader {

    private TTFullScreenVideoAd fullScreenAd;

    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;

    public TtFullScreenAd(Context ctx, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, LoaderCallback callback, BidCallback bidCallback, String extrData) {
        super(ctx, adConfig, positionConfigItem, callback, bidCallback, extrData);
    }

    @Override
    protected boolean isVideoAd() {
        return true;
    }

    @Override
    protected String getBidToken() {
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
    }

    @Override
    protected void showAd(Activity activity) {
        if (fullScreenAd != null) {
            if (activity!=null) {
                fullScreenAd.setFullScreenVideoAdInteractionListener(fullScreenListener);
                fullScreenAd.showFullScreenVideoAd(activity);
            }
        }
    }

    @Override
    protected void loadAd() {
        TTAdNative adNative = createAdNative2();
        TTAdNative.FullScreenVideoAdListener fullScreenVideoAdListener = new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.loge(logTag, toString() + StringDecryptor.decrypt("")+adSourceName+StringDecryptor.decrypt("")+placementId+StringDecryptor.decrypt("")+code+StringDecryptor.decrypt("")+ message);
                clearLoadingState();
                notifyLoadFailed(code + StringDecryptor.decrypt("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(logTag, toString() + StringDecryptor.decrypt("")+adSourceName+StringDecryptor.decrypt("")+placementId);
                fullScreenAd = ad;
                handleMediaExtraInfo(fullScreenAd.getMediaExtraInfo());
                fullScreenAd.setDownloadListener(new AdDownloadListener(TtFullScreenAd.this));
                fullScreenListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(logTag,StringDecryptor.decrypt("")+adSourceName+StringDecryptor.decrypt("")+placementId);
                        if (rewardListener != null) {
                            rewardListener.onAdShowed();
                        }
                        String eventScheme = "";
                        if (bidResult != null) {
                            eventScheme = bidResult.getEventScheme();
                        }
                        VideoAdController.get(positionItem).onAdShow(eventScheme);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(logTag,StringDecryptor.decrypt(""));
                        if (rewardListener != null) {
                            rewardListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(logTag,StringDecryptor.decrypt(""));
                        if (rewardListener != null) {
                            rewardListener.onRewardFinish();
                            rewardListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(logTag,StringDecryptor.decrypt(""));
                        if(rewardListener != null){
                            rewardListener.onVideoFinish();
                        }
                        VideoAdController.get(positionItem).onVideoComplete();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(logTag,StringDecryptor.decrypt(""));
                        if(rewardListener != null){
                            rewardListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenAd.setFullScreenVideoAdInteractionListener(fullScreenListener);
                if (rewardListener != null) {
                    rewardListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(logTag, toString() + StringDecryptor.decrypt(""));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        };
        adNative.loadFullScreenVideoAd(createAdSlot(), fullScreenVideoAdListener);
    }

    @Override
    protected JSONObject getExtraInfo() throws Throwable {
        // reads an inner object of the SDK ad by reflection and calls its no-arg method
        Field adField = fullScreenAd.getClass().getDeclaredField(StringDecryptor.decrypt(""));
        adField.setAccessible(true);
        Object innerAd = adField.get(fullScreenAd);
        Object adJson = innerAd.getClass().getDeclaredMethod(StringDecryptor.decrypt("")).invoke(innerAd);
        return (JSONObject) adJson;
    }
}
