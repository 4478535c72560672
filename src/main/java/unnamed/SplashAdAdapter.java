package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.base.utils.log.LogUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class SplashAdAdapter extends RewardVideoLoaderBase {
    private SplashAD splashAd;
    private boolean adLoaded;
    private boolean tickFinished;

    public SplashAdAdapter(Context context,
                        AdConfig config,
                        PositionConfigBean.PositionConfigItem item,
                        AdListener callback,
                        AdContainerParams container,
                        String adId) {
        super(context, config, item, callback, container, adId);

    }

    @Override
    protected void loadAd() {
        SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                LogUtils.logi(logTag, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }


            @Override
            public void onADDismissed() {
                LogUtils.logi(logTag, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.logi (logTag, StringDecryptor.decrypt(""));
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                notifyPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADPresent() {
                LogUtils.logi (logTag, StringDecryptor.decrypt(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                if (millisUntilFinished <= 900) {
                    if (adListener != null && !tickFinished) {
                        LogUtils.logi(logTag, StringDecryptor.decrypt("") + millisUntilFinished);
                        adListener.onVideoFinish();
                        tickFinished = true;
                    }
                }
            }

            @Override
            public void onNoAD(AdError error) {
                int errCode = 500;
                String errMsg = "";
                if (error != null) {
                    errCode = error.getErrorCode();
                    errMsg = error.getErrorMsg();
                }
                LogUtils.loge(logTag, StringDecryptor.decrypt("") + errCode + StringDecryptor.decrypt("") + errMsg);
                loading = false;
                if (adLoaded) {
                    notifyError(errCode, errMsg);
                    reportFailure(errCode + StringDecryptor.decrypt("") + errMsg);
                } else {
                    sendReportUrl("", 0, 3);
                    recordLoadFailure(errCode + StringDecryptor.decrypt("") + errMsg);
                    loadNext();
                }
            }
        };
        if(TextUtils.isEmpty(bidToken)) {
            splashAd = new SplashAD(context, positionId, splashADListener, 5000);
        }else{
            splashAd = new SplashAD(context, positionId, splashADListener, 5000, bidToken);
        }
        splashAd.fetchAdOnly();
    }

    @Override
    protected void notifyWinLoss() {
        if (splashAd != null) {
            splashAd.sendWinNotification(winPrice);
        }
    }

    @Override
    protected void reportBidResult(String sourceType, int price) {
        if (splashAd != null) {
            LogUtils.logd(logTag, StringDecryptor.decrypt("") + getSource().getSourceType() + StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt("") + sourceType + StringDecryptor.decrypt("") + price);
            splashAd.sendLossNotification(price, 1, sourceType);
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    @Override
    public boolean isEcpmReportEnabled() {
        return true;
    }

    private void showSplashAd(Activity activity) {
        boolean canShow = false;
        canShow = (adParams == null || adParams.getContainer() == null) ? false : true;
        canShow = activity == null || activity.isFinishing() ? false : canShow;
        canShow = adParams != null && adParams.getContainer() != null && adParams.getContainer().isAttachedToWindow() && canShow;
        LogUtils.logi(logTag, StringDecryptor.decrypt("") + canShow);
        if (canShow) {
            splashAd.showAd(adParams.getContainer());
        } else {
            LogUtils.loge(null, StringDecryptor.decrypt(""));
            notifyError(-500, StringDecryptor.decrypt(""));
            reportFailure(StringDecryptor.decrypt(""));
        }
    }

    @Override
    protected void showAd(Activity activity) {
            showSplashAd(activity);
    }

    @Override
    protected JSONObject getExtraInfo() throws Throwable {
        Object unifiedSplashAD = ReflectUtils.getFieldValue(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecryptor.decrypt(""));

        Object localADSource = ReflectUtils.getFieldValue(unifiedSplashAD, unifiedSplashAD.getClass(), StringDecryptor.decrypt(""));
        Object session = ReflectUtils.getFieldValue(localADSource, localADSource.getClass(), StringDecryptor.decrypt(""));

        Object adData = ReflectUtils.getFieldValue(session, session.getClass(), StringDecryptor.decrypt(""));
        Object adJson = ReflectUtils.getFieldValue(adData, adData.getClass().getSuperclass(), StringDecryptor.decrypt(""));

        return (JSONObject) adJson;
    }
}
