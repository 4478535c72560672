package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.loader.AdSourceTypeResolver;
import com.polestar.core.adcore.ad.loader.config.AdLoaderConfig;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdCore;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.core.ErrorInfoAdListener;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.net.GETNetRequest;
import com.polestar.core.base.net.ICommonRequestListener;
import com.polestar.core.base.utils.device.Md5Utils;
import com.polestar.core.base.utils.log.LogUtils;
import com.polestar.core.base.utils.thread.ThreadUtils;
import com.polestar.core.gdtcore.GDTSource;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public abstract class RewardVideoLoaderBase extends AdLoader {
    private static final String priceToken = StringDecoder.decode("");
    private static final String sourceTypeToken = StringDecoder.decode("");
    private static final String winStatusToken = StringDecoder.decode("");
    protected Activity activity;
    protected final int configMode = AdLoaderConfig.getInstance().getConfigMode();
    public RewardVideoLoaderBase(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdListener adListener, AdContainerParams adParams, String contentGroup) {
        super(context, adConfig, positionConfigItem, adListener, adParams, contentGroup);
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
    }

    private void logRequestError(VolleyError e) {
        LogUtils.logd(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logError(VolleyError e) {
        LogUtils.logd(logTag , StringDecoder.decode(""));
    }

    private void logSuccess(String jsonString) {
        LogUtils.logd(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void logResponse(String jsonString) {
        LogUtils.logd(logTag , StringDecoder.decode(""));
    }

    public String getAppId() {
        return ((GDTSource)getSource()).getAppId();
    }


    @Override
    protected void fillAdInfo() {
        JSONObject info = null;
        try {
            JSONObject j  = (JSONObject) getExtraInfo();
            if(j == null) return;
            info = new  JSONObject();
            info.put(StringDecoder.decode(""),j.optString(StringDecoder.decode("") ,null));
            info.put(StringDecoder.decode(""),j.optString(StringDecoder.decode("") ,null));
            info.put(StringDecoder.decode(""),j.optString(StringDecoder.decode("") ,null));
            JSONObject externalInfo = new JSONObject(j.optString(StringDecoder.decode("") , StringDecoder.decode("")));
            info.put(StringDecoder.decode(""),externalInfo.optString(StringDecoder.decode("") ,null));
            info.put(StringDecoder.decode(""),externalInfo.optString(StringDecoder.decode("") ,null));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            LogUtils.loge(null,StringDecoder.decode(""));
        }finally {
            if(info != null) {
                adInfo.setAdAppName(info.optString(StringDecoder.decode("") ,null));
                adInfo.setAdAppDeveloperName(info.optString(StringDecoder.decode("") ,null));
                adInfo.setAdAppPackageName(info.optString(StringDecoder.decode("") ,null));
                adInfo.setAdDesc(info.optString(StringDecoder.decode("") ,null));
                adInfo.setAdTitle(info.optString(StringDecoder.decode("") ,null));
            }
        }
    }

    @Override
    protected void sendBiddingLoss(AdLoader adLoader) {
        super.sendBiddingLoss(adLoader);
        if(supportRenderControl() && !isDirectMode()) {
            reportBidResult(StringDecoder.decode(adLoader.getSource().getSourceType().equals(StringDecoder.decode(""))?"":""),winnerPrice);
        }
    }

    @Override
    protected void onLoadFinish(AdLoader adLoader) {
        super.onLoadFinish(adLoader);
        if(supportRenderControl() && !isDirectMode()) {
            notifyWinLoss();
        }
    }

    protected abstract void reportBidResult(String sourceType, int price);

    protected abstract void notifyWinLoss();

    @Override
    protected boolean isDirectMode() {
        return configMode ==  1;
    }

    @Override
    public boolean isActivityAvailable() {
        return activity != null;
    }

    @Override
    protected NativeAdViewHolder wrapBidListener(NativeAdViewHolder target) {
        return new NativeAdViewHolderWrapper(target);
    }

    @Override
    protected LoadListener wrapLoadListener(LoadListener target) {
        return new WrappedLoadListener(target);
    }

    @Override
    protected void fireBiddingUrls() {
        sendReportUrl(Md5Utils.MD5Encode(winnerLoader.getSource().getSourceType()),winnerPrice,1);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceTypeResolver.resolve(this);
    }

    @Override
    protected void sendWinNotice() {
        if(winNoticeUrl != null) {
            if(biddingType == 5) {
                if(configMode ==  1) {
                    winNoticeUrl = winNoticeUrl.replace(priceToken, winPrice == 0?"":String.valueOf(winPrice));
                    GETNetRequest.requestBuilder(AdCore.getContext())
                            .Url(winNoticeUrl)
                            .Success(jsonString -> logResponse(jsonString))
                            .Fail(volleyError -> logError(volleyError))
                            .build().request();
                }
            }
        }
    }

    protected RewardVideoAD createRewardVideoAd(Context context,String appId, RewardVideoADListener rewardVideoADListener, String requestId) {
        RewardVideoAD ad;
        Boolean downloadConfirm = null;
        if (downloadConfirmType != 0) {
            downloadConfirm = downloadConfirmType != 1;
        }
        if(TextUtils.isEmpty(requestId)) {
            if(downloadConfirm == null) {
                ad = new RewardVideoAD(context, appId,rewardVideoADListener);
            }else {
                ad = new RewardVideoAD(context,appId,rewardVideoADListener,downloadConfirm);
            }
        }else {
            if(downloadConfirm !=null) {
                ad = new RewardVideoAD(context, appId, rewardVideoADListener, downloadConfirm, requestId);
            }else {
                ad =  new RewardVideoAD(context, appId, rewardVideoADListener, true, requestId);
            }
        }
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId())
                .setCustomData(getMediaExtra())
                .build();
        ad.setServerSideVerificationOptions(options);
        return ad;
    }

    @Override
    protected void requestS2sBid() {
        if (biddingType == 5) {
            if(configMode == 1) {
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                GdtBiddingClient.getInstance().requestBid(getAppId(), positionId, buyerId, new ICommonRequestListener<BidResponse>() {
                    private void reportFailure(String errorCode, String errorMessage) {
                        ThreadUtils.runInUIThread(() -> handleFailure(errorCode, errorMessage));
                    }
                    private void handleFailure(String errorCode, String errorMessage) {
                        if (destroyed) return;
                        loadNext();
                        recordLoadFailure(errorCode + StringDecoder.decode("") + errorMessage);
                        sendReportUrl("",0,4);
                    }
                    private void handleResponse(BidResponse response) {
                        if (destroyed) return;
                        String token = response.token;
                        List<BidResponse.SeatBid> seatBids = response.seatBids;
                        if (seatBids != null && !seatBids.isEmpty()) {
                            List<BidResponse.SeatBid.Bid> bids = seatBids.get(0).bids;
                            if (bids != null && !bids.isEmpty()) {
                                BidResponse.SeatBid.Bid bid = bids.get(0);
                                if (bid.price != null) {
                                    try {
                                        double price = Double.parseDouble(bid.price) / 100;
                                        onBidSuccess(token, price, bid.winNoticeUrl,bid.lossNoticeUrl);
                                        return;
                                    } catch (Exception e) {
                                        //nop
                                    }
                                }
                            }
                        }
                        reportFailure(response.noBidReason, StringDecoder.decode(""));
                    }

                    @Override
                    public void onSuccess(BidResponse response) {
                        ThreadUtils.runInUIThread(() -> handleResponse(response));
                    }

                    @Override
                    public void onFail(String error) {
                        reportFailure(String.valueOf(504), error);
                    }
                });

            }else {
                bidToken = null;
                bidPrice = null;
                loadAd();
            }
        } else {
            bidToken = null;
            bidPrice = null;
            loadAd();
        }
    }

    protected void notifyShowFailed(int code, String message) {
        if(adListener!= null){
            if(adListener instanceof ErrorInfoAdListener) {
                ((ErrorInfoAdListener) adListener).onAdShowFailed(new ErrorInfo(code,message));
            }else {
                adListener.onAdShowFailed();
            }
        }
    }

    protected void sendReportUrl(String adSourceType,int price, int winStatus) {
        if(lossNoticeUrl != null) {
            if(biddingType == 5) {
                if(configMode == 1) {
                    lossNoticeUrl = lossNoticeUrl.replace(priceToken, price ==0?"": String.valueOf(price))
                            .replace(sourceTypeToken, adSourceType);
                    String result = String.valueOf(winStatus);
                    lossNoticeUrl = lossNoticeUrl.replace(winStatusToken, result);
                    LogUtils.logd(logTag + StringDecoder.decode(""), StringDecoder.decode("") + lossNoticeUrl);
                    GETNetRequest.requestBuilder(AdCore.getContext())
                            .Url(lossNoticeUrl)
                            .Success(jsonString -> logSuccess(jsonString))
                            .Fail(volleyError -> logRequestError(volleyError))
                            .build().request();
                }
            }
        }
    }

    protected void notifyPrice(int i, String j) {
        if (biddingType == 5) {
            if (configMode == 1) {
                if(bidPrice!= null) {
                    setEcpmPrice(bidPrice);
                }
            }else {
                if(i!= -1) {
                    setEcpmPrice(i/100d);
                }
            }
        }else {
            try {
                Double d = Double.valueOf(j);
                setEcpmPrice(d);
            }catch (Exception e) {
            }
        }
    }

}
