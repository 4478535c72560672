package unnamed;

import android.app.Activity;
import android.content.Context;

import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdListener;
import com.meishu.sdk.core.ad.splash.SplashAdLoader;
import com.meishu.sdk.core.loader.AdPlatformError;
import com.meishu.sdk.core.loader.InteractionListener;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.global.AdSourceType;

public class SplashAd extends BaseSplashAd {

    private ISplashAd splashAd;
    private SplashAdLoader splashAdLoader;

    public SplashAd(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainerParams adParams, String contentGroup) {
        super(context, adConfig, positionConfigItem, adListener, adParams, contentGroup);
    }

    @Override
    public void destroy() {
        super.destroy();
        if(null != splashAdLoader) {
            splashAdLoader.destroy();
        }
    }

    @Override
    protected void showAd(Activity act) {
        if(null == splashAd || null == adParams){
            notifyError(-1,"mISplashAd 出现空指针异常");
            return;
        }
        splashAd.showAd(adParams.getContainer());
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    protected void loadAd() {
        if (!canLoad()) {
            return;
        }
        SplashAdListener splashAdListener = new SplashAdListener() {
            @Override
            public void onAdLoaded(ISplashAd iSplashAd) {

            }

            @Override
            public void onAdError() {
                loadNext();
                recordLoadFailure(String.format("美数开屏广告回调错误, code = %d ， msg = %s", errorCode, errorMessage));

            }

            @Override
            public void onAdPresent(ISplashAd iSplashAd) {

            }

            @Override
            public void onAdTimeOver(ISplashAd iSplashAd) {
                if(null != adListener){
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onAdTick(long l) {

            }

            @Override
            public void onAdClosed() {
                if(null != adListener){
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdReady(ISplashAd iSplashAd) {
                splashAd = iSplashAd;
                splashAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if(null != adListener){
                            adListener.onAdClicked();
                        }

                    }
                });
                setEcpmPrice(splashAdLoader.eCPM());

                if (splashAd.getData() != null) {
                    try {
                        adInfo.setAderIds(splashAd.getData().getAderId());
                        adInfo.setAdFromId(splashAd.getData().getFromId());
                    } catch (Throwable e) {}
                }

                if(null != adListener){
                    adListener.onAdLoaded();
                }

            }

            @Override
            public void onAdRenderFail(String s, int i) {
                notifyError(i, s);

            }

            @Override
            public void onAdExposure() {
                if(null != adListener){
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdPlatformError(AdPlatformError adPlatformError) {
                errorCode = adPlatformError.getCode();
                errorMessage = adPlatformError.getMessage();
            }

            @Override
            public void onAdSkip(ISplashAd iSplashAd) {
                if(null != adListener){
                    adListener.onAdClosed();
                }
            }
        };

        splashAdLoader = new SplashAdLoader(context, positionId, splashAdListener, 3000);

        splashAdLoader.loadAdOnly();
    }
}
