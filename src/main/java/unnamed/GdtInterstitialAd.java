package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdCore;
import com.polestar.core.base.utils.log.LogUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtInterstitialAd extends RewardVideoLoaderBase {

    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainerParams adParams, String contentGroup) {
        super(context, adConfig, positionConfigItem, adListener, adParams, contentGroup);
    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    @Override
    protected boolean isVideoAd() {
        return true;
    }


    @Override
    public void destroy() {
        super.destroy();
        if(interstitialAd != null) {
            interstitialAd.destroy();
        }
    }


    @Override
    protected JSONObject getExtraInfo() throws Throwable {
        // walks a chain of inner SDK fields by reflection
        Object first = ReflectUtils.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecryptor.decrypt(""));
        Object second = ReflectUtils.getFieldValue(first, first.getClass(),  StringDecryptor.decrypt(""));
        Object third = ReflectUtils.getFieldValue(second, second.getClass(),  StringDecryptor.decrypt(""));
        Object fourth = ReflectUtils.getFieldValue(third, third.getClass(), StringDecryptor.decrypt(""));
        Object result = ReflectUtils.getFieldValue(fourth, fourth.getClass().getSuperclass(),  StringDecryptor.decrypt(""));
        return (JSONObject) result;
    }

    @Override
    protected void notifyWinLoss() {
        if(interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
    }


    @Override
    protected void showAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    protected void loadAd() {
        if (activity == null) {
            String tip = StringDecryptor.decrypt("");
            LogUtils.logi(logTag, tip);
            loadNext();
            recordLoadFailure(tip);
            if (AdCore.isDebug()) {
                Toast.makeText(context, StringDecryptor.decrypt("") + contentGroup + " " + tip, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.logi(null, StringDecryptor.decrypt(""));
                notifyPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        LogUtils.logi(null, StringDecryptor.decrypt("") + l);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                        if(adListener != null){
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        LogUtils.logi(null, StringDecryptor.decrypt("") + (adError != null ? StringDecryptor.decrypt("") + adError.getErrorMsg() + StringDecryptor.decrypt("") + adError.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtils.logi(null, StringDecryptor.decrypt(""));

                    }
                });
            }

            @Override
            public void onVideoCached() {
                LogUtils.logi(null, StringDecryptor.decrypt(""));
            }

            @Override
            public void onNoAD(AdError adError) {
                sendReportUrl("",0,3);
                LogUtils.logi(null, StringDecryptor.decrypt("") + adError.getErrorMsg());
                loadNext();
                recordLoadFailure(adError.getErrorCode() + StringDecryptor.decrypt("") + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                LogUtils.logi(null, StringDecryptor.decrypt(""));

            }

            @Override
            public void onADExposure() {
                LogUtils.logi(null, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(null, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                LogUtils.logi(null, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        };

        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialADListener, null, bidToken);
        }
        interstitialAd.loadFullScreenAD();

    }

    @Override
    protected void reportBidResult(String winnerSource, int price) {
        if (interstitialAd != null) {
            LogUtils.logd(logTag, StringDecryptor.decrypt("") + getSource().getSourceType() + StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt("") + winnerSource + StringDecryptor.decrypt("") + price);
            interstitialAd.sendLossNotification(price, 1, winnerSource);
        }
    }
}
