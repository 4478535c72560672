package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.polestar.core.adcore.ad.controller.AdShowController;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class FullScreenVideoLoader extends BaseBiddingAdLoader {
    public FullScreenVideoLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainerParams adParams, String contentGroup) {
        super(context, adConfig, positionConfigItem, adListener, adParams, contentGroup);
    }

    @Override
    protected String getBidToken() {
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(),true, 8);
    }

    @Override
    public void destroy() {
        super.destroy();
        if(fullScreenVideoAd != null)fullScreenVideoAd = null;
    }

    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    @Override
    protected void showAd(Activity activity) {
        if (fullScreenVideoAd == null || activity == null) return;
        fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
        fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected void loadAd() {
        createAdNative().loadFullScreenVideoAd(createAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(logTag, toString()+ StringDecoder.decode("")+ contentGroup+ StringDecoder.decode("")+ positionId+ StringDecoder.decode("")+ code+ StringDecoder.decode("")+ message);
                loadNext();
                recordLoadFailure(code +  StringDecoder.decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(logTag, toString() + StringDecoder.decode("")+contentGroup+ StringDecoder.decode("") +positionId);
                fullScreenVideoAd = ad;
                setRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(FullScreenVideoLoader.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(logTag, StringDecoder.decode(""));
                        if(adListener!= null){
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(logTag, StringDecoder.decode("")+ contentGroup + StringDecoder.decode("") + positionId);
                        if(adListener!= null){
                            adListener.onAdShowed();
                        }
                        AdShowController.getInstance(context).onAdShow(adParams!= null?adParams.getAdId():"");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(logTag, StringDecoder.decode(""));
                        if(adListener!= null){
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(logTag, StringDecoder.decode(""));
                        if(adListener!= null){
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(logTag, StringDecoder.decode(""));
                        if(adListener!= null){
                            adListener.onVideoFinish();
                        }
                        AdShowController.getInstance(context).onVideoComplete();
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if(adListener!= null){
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(logTag, toString() + StringDecoder.decode("" ));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }

    @Override
    protected JSONObject getExtraInfo() throws Throwable {
        // Reads the extra info through the ad implementation's private field
        Field ad = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        ad.setAccessible(true);
        Object ttFullScreenVideoAdImpl =  ad.get(fullScreenVideoAd);
        Method ext = ttFullScreenVideoAdImpl.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject jsonObject = (JSONObject) ext.invoke(ttFullScreenVideoAdImpl);
        return jsonObject;

    }
    @Override
    protected boolean isBiddingSupported() {
        return false;
    }
}
