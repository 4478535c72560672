package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.core.AdLoadListener;
import com.polestar.core.base.utils.log.LogUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class SplashAdAdapter extends BaseGdtAdLoader {
    private SplashAD splashAd;
    private boolean adLoaded;
    private boolean tickFinished;

    public SplashAdAdapter(Context context,
                        AdConfig config,
                        PositionConfigBean.PositionConfigItem item,
                        AdLoadListener callback,
                        AdContainerParams container,
                        String adId) {
        super(context, config, item, callback, container, adId);

    }

    @Override
    protected void loadSplashAd() {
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
                setEcpm(splashAd.getECPM(), splashAd.getECPMLevel());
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
                    reportError(errCode, errMsg);
                    reportFailure(errCode + StringDecryptor.decrypt("") + errMsg);
                } else {
                    reportNoAd("", 0, 3);
                    reportLoadFailure(errCode + StringDecryptor.decrypt("") + errMsg);
                    resetAd();
                }
            }
        };
        if(TextUtils.isEmpty(posId)) {
            splashAd = new SplashAD(context, getAppId(), splashADListener, 5000);
        }else{
            splashAd = new SplashAD(context, getAppId(), splashADListener, 5000, posId);
        }
        splashAd.fetchAdOnly();
    }

    @Override
    protected void sendWinNotice() {
        if (splashAd != null) {
            splashAd.sendWinNotification(winPrice);
        }
    }

    @Override
    protected void sendLossNotice(String sourceType, int price) {
        if (splashAd != null) {
            LogUtils.logd(logTag, StringDecryptor.decrypt("") + getAdInfo().getSourceType() + StringDecryptor.decrypt("") + slotId + StringDecryptor.decrypt("") + sourceType + StringDecryptor.decrypt("") + price);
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
        canShow = (container == null || container.getContainer() == null) ? false : true;
        canShow = activity == null || activity.isFinishing() ? false : canShow;
        canShow = container != null && container.getContainer() != null && container.getContainer().isAttachedToWindow() && canShow;
        LogUtils.logi(logTag, StringDecryptor.decrypt("") + canShow);
        if (canShow) {
            splashAd.showAd(container.getContainer());
        } else {
            LogUtils.loge(null, StringDecryptor.decrypt(""));
            reportError(-500, StringDecryptor.decrypt(""));
            reportFailure(StringDecryptor.decrypt(""));
        }
    }

    @Override
    protected void showAd(Activity activity) {
            showSplashAd(activity);
    }

    @Override
    protected JSONObject getReflectedJson() throws Throwable {
        Object unifiedSplashAD = ReflectUtils.getFieldValue(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecryptor.decrypt(""));

        Object localADSource = ReflectUtils.getFieldValue(unifiedSplashAD, unifiedSplashAD.getClass(), StringDecryptor.decrypt(""));
        Object session = ReflectUtils.getFieldValue(localADSource, localADSource.getClass(), StringDecryptor.decrypt(""));

        Object adData = ReflectUtils.getFieldValue(session, session.getClass(), StringDecryptor.decrypt(""));
        Object adData2 = ReflectUtils.getFieldValue(adData, adData.getClass().getSuperclass(), StringDecryptor.decrypt(""));

        return (JSONObject) adData2;
    }
}
