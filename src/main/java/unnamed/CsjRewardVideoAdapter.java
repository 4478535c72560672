package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.polestar.core.adcore.ad.controller.AdShowController;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.ErrorInfoAdListener;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Loads one rewarded video for a position, shows it, and passes its events to adListener.
 */
public class CsjRewardVideoAdapter extends BaseBiddingAdLoader {

    /**
     * Null until a load succeeds. showAd does nothing before then, and getExtraInfo needs it set.
     */
    private TTRewardVideoAd rewardVideoAd;

    // kept so it can be attached again right before the ad is shown
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;


    public CsjRewardVideoAdapter(Context ctx
            , AdConfig platformConfig
            , PositionConfigBean.PositionConfigItem positionConfig
            , AdListener showListener
            , AdContainerParams adParams
            , String contentGroup) {
        super(ctx, platformConfig, positionConfig, showListener, adParams, contentGroup);
    }

    /**
     * Listeners that take ErrorInfo get the code and message, and others get the plain callback.
     * Nothing happens when no listener is set.
     */
    private void notifyShowFailed(int code, String errorMessage) {
        if (adListener != null) {
            if (adListener instanceof ErrorInfoAdListener) {
                ((ErrorInfoAdListener) adListener).onAdShowFailed(new ErrorInfo(code, errorMessage));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    @Override
    protected String getBidToken() {
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot()
                , true
                , 7);
    }

    @Override
    protected void loadAd() {
        createAdNative().loadRewardVideoAd(createAdSlot(), new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                LogUtils.loge(logTag, CsjRewardVideoAdapter.this + StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt("") + contentGroup
                        + StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("") + s);
                // The next loader is started before this failure is recorded.
                loadNext();
                recordLoadFailure(i + StringDecryptor.decrypt("") + s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                LogUtils.logi(logTag, CsjRewardVideoAdapter.this + StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt("") + contentGroup);
                rewardVideoAd = ttRewardVideoAd;
                // Request IDs come from the loaded ad's media extra info.
                setRequestIds(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AdDownloadListener(CsjRewardVideoAdapter.this));

                // Built once per load and kept in a field so that showAd can attach it again.
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                        LogUtils.logi(logTag, StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt("") + contentGroup);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        AdShowController
                                .getInstance(context)
                                .onAdShow(source != null ? source.getName() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(logTag, StringDecryptor.decrypt(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(logTag, CsjRewardVideoAdapter.this + StringDecryptor.decrypt(""));
                        if (adListener != null) {
                            // A close always reports reward finish before closed, whether or not a
                            // reward was verified.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(logTag, CsjRewardVideoAdapter.this + StringDecryptor.decrypt(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        AdShowController.getInstance(context).onVideoComplete();
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.logi(logTag, CsjRewardVideoAdapter.this + StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt("") + contentGroup);
                        // A video error counts as video complete for the show controller, and is
                        // then reported as a show failure with code -500.
                        AdShowController.getInstance(context).onVideoComplete();
                        reportFailure(StringDecryptor.decrypt(""));
                        notifyShowFailed(-500, StringDecryptor.decrypt(""));
                    }

                    // Rewards reach adListener only through onRewardVerify, and only when
                    // rewardVerify is true.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtils.logi(logTag, StringDecryptor.decrypt(""));
                        if (adListener != null && rewardVerify) {
                            adListener.onStimulateSuccess();
                        }
                    }

                };
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);

                if (adListener != null) {
                    // Fired after the interaction listener is attached, so a show started from
                    // here gets its callbacks.
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {

            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    @Override
    protected void showAd(Activity act) {
        if (rewardVideoAd != null && act != null) {
            // With no loaded ad or a null activity, this does nothing and no listener is told.
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            rewardVideoAd.showRewardVideoAd(act);
        }
    }

    @Override
    protected JSONObject getExtraInfo() throws Throwable {
        // reads the ad's internal data object reflectively and asks it for its JSON
        Field f = rewardVideoAd.getClass().getDeclaredField(StringDecryptor.decrypt(""));
        f.setAccessible(true);
        Object adobj = f.get(rewardVideoAd);

        Method getVideoAdGetResult = adobj.getClass().getDeclaredMethod(StringDecryptor.decrypt(""));
        return (JSONObject) getVideoAdGetResult.invoke(adobj);
    }

    @Override
    protected boolean supportsAdInfo() {
        // Tells callers that getExtraInfo may be called.
        return true;
    }
}
