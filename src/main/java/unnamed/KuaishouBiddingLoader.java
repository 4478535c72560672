/*
 * Adds server-to-server bidding to AdLoader. requestS2sBid obtains a bid token from KsAdSDK's load
 * manager and sends it with positionId through KsBiddingApi. On a usable bid it stores the
 * serialized bid data in bidResponse and reports the price through onBidSuccess. Subclasses build
 * their load scene with buildSceneBuilder, which attaches bidResponse so the later load uses that
 * bid. Failures are moved to the UI thread, where the loader records the reason and advances to
 * the next source; when S2S bidding is off, loadWithoutBidding runs instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.AdCore;
import com.polestar.core.base.net.GETNetRequest;
import com.polestar.core.base.net.ICommonRequestListener;
import com.polestar.core.base.utils.log.LogUtils;
import com.polestar.core.base.utils.thread.ThreadUtils;

import java.util.HashMap;
import java.util.List;

public abstract class KuaishouBiddingLoader extends AdLoader {

    /**
     * JSON of the bid data from the last successful S2S bid; buildSceneBuilder sets it on the
     * scene only when it is non-empty.
     */
    protected String bidResponse;

    public KuaishouBiddingLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainerParams adParams, String contentGroup) {
        super(context, adConfig, positionConfigItem, adListener, adParams, contentGroup);
    }

    /**
     * Both win-notice callbacks only log; a failed notice changes no state.
     */
    private void onWinNoticeFail(VolleyError error) {
        LogUtils.logd(logTag + "_Kuaishou", "竞价成功回传");
    }

    private void failOnUiThread(String errorCode,String reason) {
        // Runs handleS2sFailure on the UI thread through ThreadUtils.
        ThreadUtils.runInUIThread(()->handleS2sFailure(errorCode, reason));
    }

    private void handleS2sFailure(String errorCode, String reason){
        // A destroyed loader skips failure handling. Otherwise the reason is recorded as
        // "code-s2s请求失败，reason", e.g. "504-s2s请求失败，token 为空".
        if(destroyed)return;
        loadNext();
        StringBuilder sb = new StringBuilder();
        sb.append(errorCode).append("-s2s请求失败，").append(reason);
        recordLoadFailure(sb.toString());
        // fireBiddingUrls is empty in this class, so this call does nothing unless a subclass
        // overrides it.
        fireBiddingUrls();
    }

    private void onWinNoticeSuccess(String result) {
        LogUtils.logd(logTag + "_Kuaishou", "竞价成功回传");
    }

    // 获取快手竞价请求 token
    private String getBidRequestToken() {
        // With no load manager the token is null, which requestS2sBid treats as empty and reports
        // as failure 504.
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        return KsAdSDK.getLoadManager().getBidRequestToken(buildSceneBuilder().build());
    }

    @Override
    protected void fillAdInfo() {
        AdInfo adInfo;
        try {

            // If the extra info is not an AdInfo, the cast failure is caught, logged, and adInfo
            // is left unfilled.
            adInfo = (AdInfo) getExtraInfo();
            if (adInfo == null){
                return;
            }
        }catch (Throwable e){
            e.printStackTrace();
            LogUtils.loge(null,"反射快手，出现异常");
            return;
        }
        AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;

        if(adBaseInfo != null) {
            // When an app name is present, the app name, developer and package are filled;
            // otherwise only the product name is used as the name. The description is set in both
            // cases.
            if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                this.adInfo.setAdAppName(adInfo.adBaseInfo.appName);
                this.adInfo.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
                this.adInfo.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                this.adInfo.setAdAppName(adInfo.adBaseInfo.productName);
            }
            this.adInfo.setAdDesc(adInfo.adBaseInfo.adDescription);
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        // Bidding counts as enabled exactly when S2S bidding is configured.
        return isS2sBidding();
    }

    @Override
    protected void sendWinNotice() {
        if (winNoticeUrl != null) {
            // Replaces the literal ${WIN_PRICE} placeholder with winPrice; with a winPrice of 12.5
            // the URL carries 12.5. A null URL means no notice is sent.
            String winnotice = winNoticeUrl.replace("${WIN_PRICE}", String.valueOf(winPrice));
            LogUtils.logd(logTag + "_Kuaishou", "竞价成功回传：" + winnotice);
            GETNetRequest.requestBuilder(AdCore.getContext())
                    .Url(winnotice)
                    .Success(s -> onWinNoticeSuccess(s))
                    .Fail(error -> onWinNoticeFail(error))
                    .build().request();
        }
    }

    @Override
    protected void requestS2sBid() {
        if (isS2sBidding()) {
            String token = getBidRequestToken();

            if (TextUtils.isEmpty(token)) {
                failOnUiThread(String.valueOf(504),"token 为空");
                return;
            }

            KsBiddingApi.getInstance().requestBidding(token, positionId, new ICommonRequestListener<KsBidResult>() {
                @Override
                public void onSuccess(KsBidResult kuaishouModel) {
                    // Only the first bid is read, and it must have a non-empty ecpm field to go
                    // further.
                    if (kuaishouModel.data != null && kuaishouModel.data.bids != null && !kuaishouModel.data.bids.isEmpty()) {
                        KsBidResult.BidData.Bid response = kuaishouModel.data.bids.get(0);
                        if (!TextUtils.isEmpty(response.ecpm)) {
                            try {

                                // ecpm is overwritten with price, so the win-notice substitution
                                // below inserts the raw price.
                                response.ecpm = response.price;
                                if (response.winNoticeUrl != null) {
                                    // This substitution matches "WIN_PRICE" without the ${}
                                    // wrapper, so a price of "350" is written into the URL as
                                    // "350".
                                    response.winNoticeUrl = response.winNoticeUrl.replace("WIN_PRICE", response.ecpm);
                                }

                                // The price arrives in hundredths: "350" becomes 3.5. A value that
                                // will not parse is caught, and the code drops through to the 504
                                // failure below.
                                Double price = Double.parseDouble(response.price) / 100.0;
                                bidResponse = JSON.toJSONString(kuaishouModel.data);
                                onBidSuccess(bidResponse ,price, response.winNoticeUrl,null);
                                return;
                            } catch (Exception e) {
                            }
                        }
                    }
                    // Reached when there are no bids, the first bid has an empty ecpm, or parsing
                    // threw.
                    failOnUiThread(String.valueOf(504),"s2s获取价格失败");

                }

                @Override
                public void onFail(String reason) {
                    failOnUiThread(String.valueOf(504), reason);
                }
            });


        } else {
            loadWithoutBidding();
        }
    }

    /**
     * Runs the action only when the load manager exists; otherwise it moves to the next source and
     * records why.
     */
    protected void runIfSdkReady(Runnable runnable) {
        //检查必要对象是否存在
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            recordLoadFailure("KsAdSDK.getLoadManager() 为空");
        } else {
            runnable.run();
        }
    }

    protected KsScene.Builder buildSceneBuilder() {
        // positionId must be numeric, or Long.parseLong throws NumberFormatException.
        KsScene.Builder  sceneBuilder =  new KsScene.Builder(Long.parseLong(positionId));
        HashMap<String,String> extra = new HashMap<>();
        // The reward callback extra map carries the user id and the media extra string.
        extra.put("thirdUserId",getUserId());
        extra.put("extraData",getMediaExtra());
        sceneBuilder.rewardCallbackExtraData(extra);
        if (!TextUtils.isEmpty(bidResponse)){
            sceneBuilder.setBidResponse(bidResponse);
        }
        return sceneBuilder;
    }

    @Override
    protected void fireBiddingUrls() {

    }

}
