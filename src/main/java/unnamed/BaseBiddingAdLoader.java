package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.loader.config.AdLoaderConfig;
import com.polestar.core.adcore.core.AdCore;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.net.GETNetRequest;
import com.polestar.core.base.net.ICommonRequestListener;
import com.polestar.core.base.utils.log.LogUtils;
import com.polestar.core.base.utils.thread.ThreadUtils;
import com.polestar.core.csjcore.bidding.entry.S2SResultResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BaseBiddingAdLoader extends AdLoader {

    protected boolean supportRenderControl;
    protected String bid;
    protected AdSlot createAdSlot() {
        final int width = ScreenUtils.getAppScreenWidth();
        final int height = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(width, height)
                .setUserID(getUserId())//用户id
                .setMediaExtra(getMediaExtra())//附加参数
                .setOrientation(TTAdConstant.VERTICAL);//期望视频的播放方向
        applyAdSlotExtras(builder);
        if (supportRenderControl) {
            builder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(bid)) {
            builder.withBid(bid);
        }
        if (getAdSourceType() == AdSourceType.SPLASH) {
            if (adParams != null) {
                ViewGroup viewGroup = adParams.getContainer();
                if (viewGroup != null) {
                    int adWidth = viewGroup.getWidth();
                    int adHeight = viewGroup.getHeight();
                    if (adWidth > 0 && adHeight > 0) {
                        builder.setImageAcceptedSize(adWidth, adHeight);

                    } else {
                        builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                    }

                }
            }
        }

        return builder.build();
    }

    /********************************************************************************************
     * 广告穿山甲loader
     *******************************************************************************************/

    protected TTAdNative createAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }
    @Override
    protected void sendWinNotice() {
        super.sendWinNotice();
        List<String> urls = JSON.parseArray(winNoticeUrl, String.class);
        if (urls != null) {
            for (String url: urls) {
                String finalUrl = url.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                LogUtils.logd(logTag + StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + finalUrl);
                GETNetRequest.requestBuilder(AdCore.getContext())
                        .Url(finalUrl)
                        .Success(s -> {
                            logStartUrlSuccess(s);
                        })
                        .Fail(error -> {
                            logLossUrlError(error);
                        }).build()
                        .request();
            }
        }
    }

    @Override
    protected void fireBiddingUrls() {
        if (winNoticeUrl == null) {
            return;
        }
        if (!isBiddingEnabled()) {
            return;
        }
        String priceLevel = "";
        if (winnerLoader != null) {
            String sourceType = winnerLoader.getSource().getSourceType();
            if (sourceType.equals(StringDecryptor.decrypt(""))) {
                priceLevel = StringDecryptor.decrypt("");
            } else if (sourceType.equals(StringDecryptor.decrypt(""))) {
                priceLevel = StringDecryptor.decrypt("");
            } else if (sourceType.equals(StringDecryptor.decrypt(""))) {
                priceLevel = StringDecryptor.decrypt("");
            } else if (sourceType.equals(StringDecryptor.decrypt(""))) {
                priceLevel = StringDecryptor.decrypt("");
            } else if (sourceType.equals(StringDecryptor.decrypt(""))) {
                priceLevel = StringDecryptor.decrypt("");
            } else if (sourceType.equals(StringDecryptor.decrypt(""))) {
                priceLevel = StringDecryptor.decrypt("");
            }
        }
        List<String> urls = JSON.parseArray(winNoticeUrl, String.class);
        if (urls != null) {
            for (String url: urls) {
                String finalUrl = url.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                finalUrl = finalUrl.replace(StringDecryptor.decrypt(""), String.valueOf(loadCount));
                finalUrl = finalUrl.replace(StringDecryptor.decrypt(""), priceLevel);
                LogUtils.logd(logTag + StringDecryptor.decrypt(""), StringDecryptor.decrypt("")
                         + loadCount + StringDecryptor.decrypt("") + priceLevel);
                GETNetRequest.requestBuilder(AdCore.getContext())
                        .Url(finalUrl)
                        .Success(s -> {
                            logWinUrlSuccess(s);
                        })
                        .Fail(error -> {
                            logWinUrlError(error);
                        }).build()
                        .request();
            }
        }
    }

    @Override
    protected void fireLossUrls() {
        if (lossNoticeUrl == null) {
            return;
        }
        if (!isBiddingEnabled()) {
            return;
        }
        List<String> urls = JSON.parseArray(lossNoticeUrl, String.class);
        if (urls != null) {
            for (String url : urls) {
                GETNetRequest.requestBuilder(AdCore.getContext())
                        .Url(url)
                        .Success(s -> {
                            logLossUrlSuccess(s);
                        })
                        .Fail(error -> {
                            logBiddingUrlError(error);
                        }).build()
                        .request();
            }
        }
    }





    @Override
    protected void updateBidPrice() {
        double priceDouble = bidPrice / 1000.0 / 100.0;
        if (AdLoaderConfig.getInstance().isPriceReplaceDisabled()) {
            LogUtils.logd(logTag, StringDecryptor.decrypt("") + getPositionId() + StringDecryptor.decrypt("") + getSourceId() + StringDecryptor.decrypt(""));
        } else {
            bid = bid.replace(StringDecryptor.decrypt(""), String.valueOf(priceDouble));
            LogUtils.logd(logTag, StringDecryptor.decrypt("") + getPositionId() + StringDecryptor.decrypt("") + getSourceId() + StringDecryptor.decrypt("") + priceDouble + StringDecryptor.decrypt(""));
        }
        super.updateBidPrice();
    }

    protected Object getReflectionTarget() {
        return null;
    }

    protected abstract String getBidToken();

    @Override
    protected void requestS2sBid() {
        if (!isBiddingEnabled()) {
            loadWithoutBidding();
            return;
        }
        if (TextUtils.isEmpty(getBidToken())) {
            dispatchBidResult(String.valueOf(504), StringDecryptor.decrypt(""));
            return;
        }
        S2SAdRequester.getInstance().requestS2S(getBidToken(), positionId, contentGroup, new ICommonRequestListener<S2SResultResponse>() {
            @Override
            public void onSuccess(S2SResultResponse s2SResultResponse) {
                ThreadUtils.runInUIThread(()-> {
                    handleResponse(s2SResultResponse);
                });
            }
            @Override
            public void onFail(String errorMsg) {
                dispatchBidResult(String.valueOf(504), errorMsg);
            }

            private void handleResponse(S2SResultResponse s2SResultResponse) {
                if (destroyed) return;
                if (!TextUtils.isEmpty(bid = s2SResultResponse.adm)) {
                    try {
                        Double price = Double.parseDouble(s2SResultResponse.price);
                        List<String> winUrls = s2SResultResponse.winNoticeUrl;
                        List<String> lossUrls = s2SResultResponse.lossNoticeUrl;
                        onBidSuccess(bid, price, JSON.toJSONString(winUrls), JSON.toJSONString(lossUrls));
                        return;
                    } catch (Exception e) {
                        // fall through and report the failure
                    }
                }
                String code = s2SResultResponse.statusCode;
                String desc = s2SResultResponse.desc;
                if (TextUtils.isEmpty(desc)) {
                    desc = StringDecryptor.decrypt("");
                }
                dispatchBidResult(code, desc);
            }
        });

    }

    private void dispatchBidResult(String code, String desc) {
        ThreadUtils.runInUIThread(()-> {
            onBidResult(code, desc);
        });
    }

    private void onBidResult(String code, String desc) {
        if (destroyed) return;
        loadNext();
        desc = code + StringDecryptor.decrypt("") + desc;
        recordLoadFailure(desc);
        fireBiddingUrls();
    }
    @Override
    public boolean isBiddingLoader() {
        return true;
    }


    private void logLossUrlError(VolleyError error) {

        LogUtils.logd(logTag + StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

    }

    private void logStartUrlSuccess(String s) {
        LogUtils.logd(logTag + StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    private void logWinUrlSuccess(String s) {

        LogUtils.logd(logTag + StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    private void logWinUrlError(VolleyError error) {
        LogUtils.logd(logTag + StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    }

    private void logLossUrlSuccess(String s) {
        LogUtils.logd(logTag, StringDecryptor.decrypt(""));
    }

    private void logBiddingUrlError(VolleyError error) {
        LogUtils.logd(logTag, StringDecryptor.decrypt(""));
    }
    protected void applyAdSlotExtras(AdSlot.Builder builder) {
        if (AdLoaderConfig.getInstance().isPrimeRitEnabled()) {
            LogUtils.logi(logTag, StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt("") + loadCount);
            builder.setPrimeRit(positionId).setAdloadSeq(loadCount);
        } else {
            LogUtils.logi(logTag, StringDecryptor.decrypt("") + positionId + StringDecryptor.decrypt(""));
        }
    }
    protected void setRequestIds(Map<String, Object> mediaExtraInfo) {
        if (mediaExtraInfo != null) {
            Object rid = mediaExtraInfo.get(StringDecryptor.decrypt(""));
            if (rid instanceof String) {
                adInfo.setCsjRequestId((String)rid);
                adInfo.setPlacementRequestId((String)rid);
            }
        }
    }
    @Override
    protected void fillAdInfo() {
        JSONObject json = null;
        try {
            JSONObject extra = (JSONObject) getExtraInfo();
            if (extra != null && extra.has(StringDecryptor.decrypt(""))) {
                json = new JSONObject(extra.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
                json.put(StringDecryptor.decrypt(""), extra.optString(StringDecryptor.decrypt(""), null));
                json.put(StringDecryptor.decrypt(""), extra.optString(StringDecryptor.decrypt(""), null));
            }
        } catch (Throwable e) {
            LogUtils.loge(null, StringDecryptor.decrypt(""));
            if (getReflectionTarget() != null) {
                adInfo.setAdReflectionAbnormalClassName(getReflectionTarget().getClass().getName());
            }
        } finally {
            if (json != null) {
                adInfo.setAdAppName(json.optString(StringDecryptor.decrypt(""), null));
                adInfo.setAdAppDeveloperName(json.optString(StringDecryptor.decrypt(""), null));
                adInfo.setAdAppPackageName(json.optString(StringDecryptor.decrypt(""), null));
                adInfo.setAdDesc(json.optString(StringDecryptor.decrypt(""), null));
                adInfo.setAdTitle(json.optString(StringDecryptor.decrypt(""), null));
            }
        }
    }
    protected BaseBiddingAdLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainerParams adParams, String contentGroup) {
        super(context, adConfig, positionConfigItem, adListener, adParams, contentGroup);

    }
}
