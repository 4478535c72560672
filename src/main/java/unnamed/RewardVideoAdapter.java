package unnamed;

import android.app.Activity;
import android.content.Context;

import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoAdListener;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.global.AdSourceType;

import java.util.Map;

/**
 * 美数激励视频
 */
public class RewardVideoAdapter extends BaseSplashAd {
    private RewardVideoAd rewardVideoAd;
    private RewardVideoLoader rewardVideoLoader;

    public RewardVideoAdapter(
            Context context,
            AdConfig config,
            PositionConfigBean.PositionConfigItem item,
            AdListener stateCallback,
            AdContainerParams container,
            String posId) {
        super(context, config, item, stateCallback, container, posId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
    @Override
    protected void loadAd() {
        if (!canLoad()) {
            return;
        }
        RewardVideoAdListener listener = new RewardVideoAdListener() {
            @Override
            public void onAdLoaded(RewardVideoAd rewardVideoAd) {

            }

            @Override
            public void onAdReady(RewardVideoAd rewardVideoAd) {
                RewardVideoAdapter.this.rewardVideoAd = rewardVideoAd;
                rewardVideoAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }
                });
                setEcpmPrice( rewardVideoLoader.eCPM());
                if (rewardVideoAd.getData() != null) {
                    try {
                        adInfo.setAderIds(rewardVideoAd.getData().getAderId());
                        adInfo.setAdFromId(rewardVideoAd.getData().getFromId());
                    } catch (Throwable t) {
                    }
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onReward(Map<String, Object> map) {
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onAdClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdError() {
                if (showRequested) {
                    notifyError(-1, "视屏展示失败");
                } else {
                    loadNext();
                    recordLoadFailure(String.format("美数视屏广告回调错误, code = %d ， msg = %s", errorCode, errorMessage));
                }
            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                errorCode = adPlatformError.getCode();
                errorMessage = adPlatformError.getMessage();
            }

            @Override
            public void onAdRenderFail(String s, int i) {
                notifyError(i, s);
            }
        };
        rewardVideoLoader = new RewardVideoLoader(context, positionId, listener);
        rewardVideoLoader.loadAd();
    }

    private boolean showRequested = false;
    @Override
    protected void showAd(Activity activity) {
        if (rewardVideoAd!=null) {
            showRequested = true;
            rewardVideoAd.showAd();
        } else {
            notifyError(-1, "视屏展示失败");
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (rewardVideoLoader != null) {
            rewardVideoLoader.destroy();
        }
    }
}
