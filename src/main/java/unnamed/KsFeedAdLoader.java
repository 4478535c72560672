package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdLoader extends KuaishouBiddingLoader{

    private KsFeedAd feedAd;

    private KsFeedAd.AdInteractionListener adInteractionListener;

    public KsFeedAdLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainerParams adParams, String contentGroup) {
        super(context, adConfig, positionConfigItem, adListener, adParams, contentGroup);
    }

    private void loadFeedAd(KsScene.Builder builder){
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(logTag, "KuaiShouLoader4 onError, code: " + code + ", message: " +  message );
                loadNext();
                recordLoadFailure(code+"-"+message);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> feedAdList) {
                LogUtils.loge(logTag,"onFeedAdLoad");
                if (feedAdList == null || feedAdList.size() <= 0 || feedAdList.get(0) == null) {
                    loadNext();
                    recordLoadFailure("获取快手展示对象为空");
                }else {
                    feedAd = feedAdList.get(0);
                    feedAd.setVideoSoundEnable(false);
                    adInteractionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            //广告被点击
                            LogUtils.logi(logTag,"KuaiShouLoader4 onAdClicked");
                            if (adListener != null){
                                adListener.onAdClicked();
                            }
                        }
                        @Override
                        public void onAdShow() {
                            //广告已展示
                            LogUtils.logi(logTag,"KuaiShouLoader4 onAdShow");
                            if (adListener != null){
                                adListener.onAdShowed();
                            }
                        }
                        @Override
                        public void onDownloadTipsDialogShow() {
                            //广告点击后，下载提示框弹出
                        }
                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            //广告点击后，下载提示框关闭
                        }

                        @Override
                        public void onDislikeClicked() {
                            //广告被关闭
                            LogUtils.logi(logTag,"KuaiShouLoader4 onDislikeClicked");
                            if (adListener != null){
                                adListener.onAdClosed();
                            }
                        }
                    };
                    feedAd.setAdInteractionListener(adInteractionListener);
                    if (adListener != null){
                        adListener.onAdLoaded();
                    }
                }
            }
        });


    }

    @Override
    protected void showAd(Activity activity) {
        if (feedAd != null && activity != null) {
            if(feedAd.getFeedView(activity).getParent() == null) {
                if (adParams != null && adParams.getContainer() != null) {
                    feedAd.setAdInteractionListener(adInteractionListener);
                    adParams.getContainer().addView(feedAd.getFeedView(activity));
                }
                }
        }
    }

    @Override
    protected Object getExtraInfo() throws Throwable{
       Field field = feedAd.getClass().getDeclaredField("mAdInfo");
       field.setAccessible(true);
       return (AdInfo) field.get(feedAd);
    }

    @Override
    protected void loadAd() {
        KsScene.Builder adSceneBuilder = buildSceneBuilder();
        adSceneBuilder.adNum(1);
        if(adParams != null && adParams.getContainer() != null) {
            int width = adParams.getContainer().getWidth();
            if (width != 0) {
                adSceneBuilder.width(width);
            }
        }
        runIfSdkReady(() -> loadFeedAd(adSceneBuilder));
    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }
}
