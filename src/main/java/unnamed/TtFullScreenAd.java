package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.polestar.core.adcore.ad.controller.AdShowController;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.base.utils.log.LogUtils;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class TtFullScreenAd extends BaseBiddingAdLoader {

    private TTFullScreenVideoAd fullScreenAd;

    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;

    public TtFullScreenAd(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainerParams adParams, String contentGroup) {
        super(context, adConfig, positionConfigItem, adListener, adParams, contentGroup);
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
        TTAdNative adNative = createAdNative();
        TTAdNative.FullScreenVideoAdListener fullScreenVideoAdListener = new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.loge(logTag, toString() + StringDecryptor.decrypt("")+contentGroup+StringDecryptor.decrypt("")+positionId+StringDecryptor.decrypt("")+code+StringDecryptor.decrypt("")+ message);
                loadNext();
                recordLoadFailure(code + StringDecryptor.decrypt("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(logTag, toString() + StringDecryptor.decrypt("")+contentGroup+StringDecryptor.decrypt("")+positionId);
                fullScreenAd = ad;
                setRequestIds(fullScreenAd.getMediaExtraInfo());
                fullScreenAd.setDownloadListener(new AdDownloadListener(TtFullScreenAd.this));
                fullScreenListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(logTag,StringDecryptor.decrypt("")+contentGroup+StringDecryptor.decrypt("")+positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        String eventScheme = "";
                        if (adParams != null) {
                            eventScheme = adParams.getAdId();
                        }
                        AdShowController.getInstance(context).onAdShow(eventScheme);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(logTag,StringDecryptor.decrypt(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(logTag,StringDecryptor.decrypt(""));
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(logTag,StringDecryptor.decrypt(""));
                        if(adListener != null){
                            adListener.onVideoFinish();
                        }
                        AdShowController.getInstance(context).onVideoComplete();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(logTag,StringDecryptor.decrypt(""));
                        if(adListener != null){
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenAd.setFullScreenVideoAdInteractionListener(fullScreenListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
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
