package com.polestar.core.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.polestar.core.adcore.ad.data.AdInfoBean;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.config.AdLoaderConfig;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.ErrorInfoAdListener;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.utils.log.LogUtils;
import com.polestar.core.base.utils.thread.ThreadUtils;

import unnamed.AdConfig;
import unnamed.LoadListener;
import unnamed.NativeAdViewHolder;

/**
 * The root of every network loader: one source of one position. {@link #load()} asks for a bid
 * ({@link #requestS2sBid()}, by default none) and then the network's SDK ({@link #loadAd()}); the
 * loader tells {@link #adListener} of success, or hands over with {@link #loadNext()} after
 * {@link #recordLoadFailure(String)}. {@link #show(Activity)} shows, {@link #destroy()} ends it;
 * the mediation worker settles the win ({@link #settleWin()}) and losses ({@link #settleLoss}).
 */
public abstract class AdLoader {

    /** What the mediation worker hears when a loader hands over to the next one. */
    public interface Chain {
        /**
         * failed is the loader that handed over; the worker ignores it unless it is the one
         * currently loading.
         */
        void next(AdLoader failed);
    }

    protected Context context;
    protected AdConfig source;
    protected PositionConfigBean.PositionConfigItem positionItem;
    protected AdListener adListener;
    protected AdContainerParams adParams;
    /** The scene (ad position) this loader serves, the 6th constructor argument. */
    protected String contentGroup;
    /** The network's slot id given to its SDK. */
    protected String positionId;
    protected String logTag;
    protected final AdInfoBean adInfo = new AdInfoBean();

    /** S2S bidding: the winning bid's token, its price, and the win / loss notice URL(s). */
    protected String bidToken;
    protected Double bidPrice;
    protected String winNoticeUrl;
    protected String lossNoticeUrl;
    /** 5: the position's source is bid for on the SDK server (S2S). */
    protected int biddingType;
    protected int downloadConfirmType;
    protected int soundMode;
    protected int loadCount;

    protected boolean loading;
    protected boolean adLoaded;
    protected boolean destroyed;

    /** Settlement: the price this loader won at (cents), the winner's price and the winner. */
    protected int winPrice;
    protected int winnerPrice;
    protected AdLoader winnerLoader;

    private String loadFailReason;
    private boolean handedOver;
    private Chain chain;

    protected AdLoader(Context context, AdConfig source, PositionConfigBean.PositionConfigItem positionItem,
                       AdListener adListener, AdContainerParams adParams, String contentGroup) {
        this.context = context;
        this.source = source;
        this.positionItem = positionItem;
        this.adListener = adListener;
        this.adParams = adParams;
        this.contentGroup = contentGroup;
        // Without a position entry, the slot id stays null, biddingType stays 0 and the sound mode
        // stays 0.
        this.positionId = positionItem != null ? positionItem.getSlotId() : null;
        // Only ever 5 or 0: 5 when the entry asks for bidding, 0 otherwise.
        this.biddingType = positionItem != null && positionItem.isBidding() ? 5 : 0;
        this.soundMode = positionItem != null ? positionItem.getSoundMode() : 0;
        // The runtime subclass name, so each network's loader logs under its own tag.
        this.logTag = getClass().getSimpleName();
        adInfo.setPositionId(positionId);
        adInfo.setSourceType(source != null ? source.getSourceType() : null);
    }

    // ---- the flow, driven by the mediation worker ----

    public final void setChain(Chain chain) {
        this.chain = chain;
    }

    /** Starts this loader: the bid step first, which goes on to the SDK load. */
    public final void load() {
        // A destroyed loader ignores load, so it neither bids, loads nor hands over again.
        if (destroyed) {
            return;
        }
        // Reset for each run, so a reloaded loader can hand over once more and carries no reason
        // from an earlier run.
        handedOver = false;
        loadFailReason = null;
        loadCount++;
        // The bid step always comes first; by default it reaches loadAd through
        // loadWithoutBidding, with no token or price.
        requestS2sBid();
    }

    /** Called by the worker when this loader's listener heard onAdLoaded. */
    public final void onLoaded() {
        // Runs before the worker calls settleWin, so ad data filled here is in place when the win
        // price is computed.
        fillAdInfo();
    }

    public final void show(Activity activity) {
        showAd(activity);
    }

    /**
     * Only marks the loader; from then on load and loadNext do nothing.
     */
    public void destroy() {
        destroyed = true;
    }

    /** Hands over to the next loader, once per load and never after destroy; the worker hears of
     *  it on the main looper, so the reason recorded right after the call is read. */
    public void loadNext() {
        if (destroyed || handedOver) {
            return;
        }
        handedOver = true;
        // The chain is read when the post runs, not now.
        ThreadUtils.runInUIThread(() -> {
            if (chain != null) {
                chain.next(this);
            }
        });
    }

    protected void recordLoadFailure(String reason) {
        loadFailReason = reason;
        LogUtils.loge(logTag, "load failed: " + reason);
    }

    /** This loader won: its own price is settled and the network and server are told. */
    public void settleWin() {
        // Rounds ecpm × 100 to whole cents: an ecpm of 12.34 gives 1234, and rounding keeps a
        // double product such as 1233.9999 from dropping to 1233. A null ecpm gives 0.
        winPrice = adInfo.getEcpm() == null ? 0 : (int) Math.round(adInfo.getEcpm() * 100);
        // winPrice is set before onLoadFinish and the win notice, so both can read it.
        onLoadFinish(this);
        sendWinNotice();
    }

    /** Another loader won: the network is told, and a bid this loader held is reported lost. */
    public void settleLoss(AdLoader winner) {
        winnerLoader = winner;
        // Reads the winner's winPrice, so the winner must be settled first; before that it is 0.
        winnerPrice = winner.winPrice;
        sendBiddingLoss(winner);
        // Bid notices go out only when this loader's last load held a bid; loadWithoutBidding
        // clears bidPrice.
        if (bidPrice != null) {
            fireBiddingUrls();
            fireLossUrls();
        }
    }

    // ---- bidding ----

    /** The bid step; without bidding it loads straight away. */
    protected void requestS2sBid() {
        // Overriders that bid finish through onBidSuccess, or through loadWithoutBidding when
        // there is no bid.
        loadWithoutBidding();
    }

    protected void loadWithoutBidding() {
        // Clears the previous run's bid, so settleLoss sends no bid notices for this load.
        bidToken = null;
        bidPrice = null;
        loadAd();
    }

    /** A bid came back: keep it, set the price and load the ad with it. */
    protected void onBidSuccess(String token, Double price, String winUrl, String lossUrl) {
        // Token, price and URLs are stored before the price hooks and loadAd run, so the load can
        // use them.
        bidToken = token;
        bidPrice = price;
        winNoticeUrl = winUrl;
        lossNoticeUrl = lossUrl;
        setEcpmPrice(price);
        updateBidPrice();
        loadAd();
    }

    protected void setEcpmPrice(Double price) {
        adInfo.setEcpm(price);
    }

    public boolean isS2sBidding() {
        return positionItem != null && positionItem.isBidding();
    }

    public boolean isBiddingEnabled() {
        // Both must hold: the subclass supports bidding and the position entry asks for it.
        return isBiddingSupported() && isS2sBidding();
    }

    protected boolean isBiddingSupported() {
        return true;
    }

    public boolean isBiddingLoader() {
        return false;
    }

    public boolean isServerBidding() {
        return false;
    }

    /**
     * Unparsable text, null included, reads as 0: "1.5" gives 1.5 and "abc" gives 0.
     */
    protected double parseEcpm(String level) {
        try {
            return Double.parseDouble(level);
        } catch (Exception e) {
            return 0;
        }
    }

    protected String getBiddingFailReason() {
        // The winner's source type; "" before a loss was settled or when the winner has no source.
        return winnerLoader != null && winnerLoader.getSource() != null ? winnerLoader.getSource().getSourceType() : "";
    }

    // ---- show failures ----

    protected void notifyError(int code, String message) {
        if (adListener != null) {
            // Listeners that take ErrorInfo get the code and message; others only hear that the
            // show failed.
            if (adListener instanceof ErrorInfoAdListener) {
                ((ErrorInfoAdListener) adListener).onAdShowFailed(new ErrorInfo(code, message));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    protected void reportFailure(String message) {
        LogUtils.loge(logTag, "show failed: " + message);
    }

    // ---- hooks ----

    protected abstract void loadAd();

    protected abstract void showAd(Activity activity);

    /** The network ad's own data, read by reflection; null when there is none. */
    protected Object getExtraInfo() throws Throwable {
        return null;
    }

    protected void fillAdInfo() {
    }

    protected AdSourceType getAdSourceType() {
        // Null when the entry or its ad type is missing, or when no kind matches.
        return AdSourceTypeResolver.resolve(this);
    }

    protected void onLoadFinish(AdLoader loader) {
    }

    protected void sendBiddingLoss(AdLoader winner) {
    }

    protected void sendWinNotice() {
    }

    protected void fireBiddingUrls() {
    }

    protected void fireLossUrls() {
    }

    protected void updateBidPrice() {
    }

    protected boolean supportRenderControl() {
        return true;
    }

    protected boolean isDirectMode() {
        return false;
    }

    public boolean isActivityAvailable() {
        return true;
    }

    protected NativeAdViewHolder wrapBidListener(NativeAdViewHolder target) {
        return target;
    }

    protected LoadListener wrapLoadListener(LoadListener target) {
        return target;
    }

    protected boolean isVideoAd() {
        return false;
    }

    protected boolean shouldPreload() {
        return false;
    }

    public boolean isEcpmReportEnabled() {
        return false;
    }

    protected boolean supportsAdInfo() {
        return false;
    }

    // ---- getters ----

    public AdConfig getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSourceId() {
        return source != null ? source.getSourceType() : null;
    }

    protected String getUserId() {
        // From the shared AdLoaderConfig, which holds the user id and extra data as constants.
        return AdLoaderConfig.getInstance().getUserId();
    }

    protected String getMediaExtra() {
        return AdLoaderConfig.getInstance().getMediaExtra();
    }

    public String getLoadFailReason() {
        return loadFailReason;
    }

    public AdInfoBean getAdInfoBean() {
        return adInfo;
    }
}
