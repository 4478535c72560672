/*
 * Runs a waterfall for one ad position. load() reads the position's entries from a bundled JSON
 * resource, builds a loader for each entry the registry knows, and starts them one at a time in
 * list order. A failing loader hands over through its chain to onHandedOver, which records the
 * reason and starts the next loader. The first current loader to report onAdLoaded becomes the
 * winner: it settles its win and the losses of the loaders before it, and then the app is told.
 * Each loader gets its own Forwarder as listener.
 */
package com.polestar.core.ext;

import android.app.Activity;

import com.polestar.core.adcore.ad.data.AdInfoBean;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.loader.AdLoaderRegistry;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.core.AdCore;
import com.polestar.core.adcore.core.AdListener;
import com.polestar.core.adcore.core.ErrorInfoAdListener;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.base.common.ad.SceneAdRequest;
import com.polestar.core.base.utils.log.LogUtils;
import com.polestar.core.base.utils.thread.ThreadUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's entry for one position: {@link #load()} builds a loader per source the position
 * settings list ({@value #POSITIONS_FILE}: position id -> ordered list of
 * {sourceType, adType, slotId, bidding[, appId][, soundMode]}), starts the first and moves down the
 * list each time a loader hands over; when none is left the app's listener gets onAdFailed.
 */
public class AdWorkerExt {
    public static final String POSITIONS_FILE = "polestar_positions.json";
    private static final String TAG = "AdWorkerExt";
    /**
     * Maps a position id to its entries. It is parsed once, on the first getPosition call, and
     * shared by every worker. It stays empty, not null, when the resource is missing. A parse
     * error keeps what was read before it and is not retried.
     */
    private static Map<String, PositionConfigBean> positions;

    private final Activity activity;
    private final SceneAdRequest request;
    private final AdContainerParams params;
    private final AdListener listener;
    /**
     * Loaders in entry order. index points at the one loading now and is -1 before the first
     * starts.
     */
    private final List<AdLoader> loaders = new ArrayList<>();
    /**
     * Failure reasons for one round, joined into the onAdFailed message when the list runs out.
     */
    private final List<String> reasons = new ArrayList<>();
    private int index = -1;
    /**
     * True from load() until a loader wins, the list runs out, or destroy() is called. A second
     * load() during that time is ignored.
     */
    private boolean loading;
    private boolean shown;
    private AdLoader winner;

    public AdWorkerExt(Activity activity, SceneAdRequest request, AdContainerParams params, AdListener listener) {
        this.activity = activity;
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        if (loading) {
            return;
        }
        // Clears the previous round, including its winner and shown flag, so a reload after a win
        // starts over.
        destroyLoaders();
        loading = true;
        String positionId = request.getAdPositionId();
        for (PositionConfigBean.PositionConfigItem item : getPosition(positionId)) {
            AdLoaderRegistry.Factory factory = AdLoaderRegistry.get(item.getSourceType(), item.getAdType());
            if (factory == null) {
                // Entries with no registered loader are skipped but leave a reason of the form
                // "sourceType/adType: no loader".
                reasons.add(item.getSourceType() + "/" + item.getAdType() + ": no loader");
                continue;
            }
            Forwarder forwarder = new Forwarder();
            // Without an Activity, the loader gets the application context from AdCore. The
            // position id is passed in as the loader's scene (contentGroup).
            AdLoader loader = factory.create(activity != null ? activity : AdCore.getContext(), AdLoaderRegistry.createSource(item), item, forwarder, params, positionId);
            // Set after create because the Forwarder has to exist before the loader it reports
            // for.
            forwarder.loader = loader;
            // The chain is how a loader's loadNext reaches onHandedOver, posted to the main
            // looper.
            loader.setChain(this::onHandedOver);
            loaders.add(loader);
        }
        // Only the first loader starts here; each later one starts only after the previous one
        // hands over.
        startNext();
    }

    public boolean isReady() {
        // Ready only between a win and the first show. shown is reset only by destroyLoaders,
        // meaning by another load() or by destroy().
        return winner != null && !loading && !shown;
    }

    public void show(Activity showActivity) {
        if (isReady()) {
            // Marked before showing so that a second show() call does nothing.
            shown = true;
            winner.show(showActivity);
        }
    }

    /** What is known about the loaded ad, or null before one loaded. */
    public AdInfoBean getAdInfo() {
        return winner != null ? winner.getAdInfoBean() : null;
    }

    public void destroy() {
        destroyLoaders();
        loading = false;
    }

    private void destroyLoaders() {
        for (AdLoader loader : loaders) {
            // Destroyed loaders ignore load() and loadNext(), so a late hand-over from an old
            // round cannot move the new round forward.
            loader.destroy();
        }
        loaders.clear();
        reasons.clear();
        // -1 so that startNext's increment starts with the first loader.
        index = -1;
        winner = null;
        shown = false;
    }

    private void startNext() {
        index++;
        // Reached both when every loader has failed and when no entry had a loader, because the
        // size is 0 on the first call.
        if (index >= loaders.size()) {
            loading = false;
            // For example, one unregistered entry and one failed loader give "X/Y: no loader; Z:
            // reason". When the position has no entries and no reasons, the message names the
            // position.
            String reason = reasons.isEmpty() ? "no source for " + request.getAdPositionId() : String.join("; ", reasons);
            LogUtils.loge(TAG, request.getAdPositionId() + " failed: " + reason);
            if (listener != null) {
                // Posted, so the app hears of the failure later, even when load() found nothing.
                ThreadUtils.runInUIThread(() -> listener.onAdFailed(reason));
            }
            return;
        }
        loaders.get(index).load();
    }

    private void onHandedOver(AdLoader failed) {
        // Ignores hand-overs from any loader except the current one, such as one left over from an
        // older round.
        if (index < 0 || index >= loaders.size() || loaders.get(index) != failed) {
            return;
        }
        // Read on the main looper after the loader's loadNext, so a reason recorded just after
        // loadNext is still seen. It reads null when no reason was recorded.
        reasons.add(failed.getSourceId() + ": " + failed.getLoadFailReason());
        startNext();
    }

    private void onLoaded(AdLoader loader) {
        // Only the current loader of a live round can win; a late onAdLoaded from any other loader
        // is dropped.
        if (!loading || index < 0 || index >= loaders.size() || loaders.get(index) != loader) {
            return;
        }
        // Lets the loader fill its AdInfoBean before settleWin reads the price from it.
        loader.onLoaded();
        winner = loader;
        loading = false;
        // settleWin computes winPrice first, and settleLoss below reads that value from the
        // winner, so this order must stay.
        loader.settleWin();
        // Only loaders before the winner are told they lost, because the loaders after it never
        // started.
        for (int i = 0; i < index; i++) {
            loaders.get(i).settleLoss(loader);
        }
        if (listener != null) {
            // Called on the thread the loader reported on, unlike the onAdFailed above, which is
            // posted.
            listener.onAdLoaded();
        }
    }

    /** Reads the position settings once from the main code's resources. */
    public static synchronized List<PositionConfigBean.PositionConfigItem> getPosition(String positionId) {
        if (positions == null) {
            positions = new HashMap<>();
            // getResourceAsStream returns null when the file is absent. The loop and the "{}"
            // fallback then leave an empty map.
            try (InputStream in = AdWorkerExt.class.getClassLoader().getResourceAsStream(POSITIONS_FILE)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies 4096-byte chunks until read returns -1.
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                JSONObject all = new JSONObject(in == null ? "{}" : out.toString(StandardCharsets.UTF_8.name()));
                for (java.util.Iterator<String> ids = all.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    // getJSONArray throws when a position's value is not an array, and that ends
                    // parsing for all later positions.
                    JSONArray list = all.getJSONArray(id);
                    PositionConfigBean position = new PositionConfigBean();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject entry = list.getJSONObject(i);
                        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
                        // optString gives "" for a missing key, so such an entry looks up a key
                        // like "/FEED" and is reported as having no loader.
                        item.setSourceType(entry.optString("sourceType"));
                        item.setAdType(entry.optString("adType"));
                        item.setSlotId(entry.optString("slotId"));
                        item.setBidding(entry.optBoolean("bidding"));
                        // Unlike the other strings, appId defaults to null rather than "", so
                        // createSource passes null when there is no appId.
                        item.setAppId(entry.optString("appId", null));
                        // A missing soundMode becomes 0, which means the network's default.
                        item.setSoundMode(entry.optInt("soundMode"));
                        position.getItems().add(item);
                    }
                    positions.put(id, position);
                }
            } catch (Exception e) {
                LogUtils.loge(TAG, "position settings unreadable: " + e);
            }
        }
        PositionConfigBean position = positions.get(positionId);
        // Unknown positions get a fresh empty list, so load() fails at once with the "no source"
        // reason.
        return position != null ? position.getItems() : new ArrayList<>();
    }

    /** One loader's listener: hands every callback on to the app's listener. */
    private final class Forwarder implements ErrorInfoAdListener {
        /**
         * Set right after the loader is built; onAdLoaded passes it on so onLoaded can tell which
         * loader won.
         */
        AdLoader loader;

        @Override
        public void onAdLoaded() {
            // Load success is not passed straight on. onLoaded first checks that this is the
            // current loader, then settles, then tells the app.
            AdWorkerExt.this.onLoaded(loader);
        }

        @Override
        public void onAdFailed(String msg) {
            // A loader's own onAdFailed goes straight to the app; the waterfall moves on only
            // through loadNext.
            if (listener != null) {
                listener.onAdFailed(msg);
            }
        }

        @Override
        public void onAdShowed() {
            if (listener != null) {
                listener.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (listener != null) {
                listener.onAdShowFailed();
            }
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            // Listeners that accept ErrorInfo get the code and message; plain listeners get the
            // no-argument call instead.
            if (listener instanceof ErrorInfoAdListener) {
                ((ErrorInfoAdListener) listener).onAdShowFailed(errorInfo);
            } else if (listener != null) {
                listener.onAdShowFailed();
            }
        }

        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onRewardFinish() {
            if (listener != null) {
                listener.onRewardFinish();
            }
        }

        @Override
        public void onVideoFinish() {
            if (listener != null) {
                listener.onVideoFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (listener != null) {
                listener.onSkippedVideo();
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (listener != null) {
                listener.onStimulateSuccess();
            }
        }
    }
}
