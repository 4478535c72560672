/*
 * Ties one ad position's SDK worker to a FrameLayout that the worker renders into, and reports
 * progress to the game by calling JavaScript functions whose names end with the position id. Calls
 * are meant to run create, load, show once the worker is ready, and finally destroy. show may be
 * called again to move the ad, and the worker's listener callbacks become success, fail, start or
 * click messages.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.base.common.ad.SceneAdRequest;
import com.polestar.core.ext.AdWorkerExt;
import com.polestar.core.ext.SimpleAdListenerExt;
import com.xmile.hongbao.utils.AppLog;

/**
 * One express (feed) ad over the game: loaded through the SDK for a position, shown in a container
 * placed in the activity at a gravity and offset; the game hears each step through the JS bridge.
 */
public class ExpressAd extends SimpleAdListenerExt {
    private final Activity activity;
    private final String uuid;
    private final FrameLayout container;
    private final AdWorkerExt adWorker;

    private ExpressAd(Activity activity, String uuid) {
        this.activity = activity;
        this.uuid = uuid;
        this.container = new FrameLayout(activity);
        // This object is the worker's listener, so the overridden callbacks below fire for this
        // position.
        this.adWorker = new AdWorkerExt(activity, new SceneAdRequest(uuid), new AdContainerParams(container), this);
    }

    /** The ad of position {@code uuid}, or null when the SDK's settings hold no such position. */
    public static ExpressAd create(Activity activity, String uuid) {
        // Callers must handle null, which comes from a missing activity or an empty position
        // lookup.
        if (activity == null || AdWorkerExt.getPosition(uuid).isEmpty()) {
            return null;
        }
        return new ExpressAd(activity, uuid);
    }

    public void load() {
        // The game hears 'start' before loading begins; 'success' or 'fail' arrives later through
        // onAdLoaded or onAdFailed.
        JsBridge.getInstance().callJs("xm_jsbridge_loadexpressback_" + uuid + "('start')");
        adWorker.load();
    }

    public void show(int gravity, float x, float y) {
        // Until the worker is ready, as after a failed load or before any load, the game gets
        // 'error' and nothing is shown.
        if (!adWorker.isReady()) {
            AppLog.debug("express show before load:" + uuid);
            JsBridge.getInstance().callJs("xm_jsbridge_showexpressback_" + uuid + "('error')");
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        // The container is added to the activity only on the first show; later shows just replace
        // its layout params, so a new gravity applies without adding a second copy.
        if (container.getParent() == null) {
            activity.addContentView(container, params);
        } else {
            container.setLayoutParams(params);
        }
        // Translations are in pixels and shift the container from where its gravity places it.
        container.setTranslationX(x);
        container.setTranslationY(y);
        adWorker.show(activity);
    }

    public void destroy() {
        adWorker.destroy();
        container.removeAllViews();
        // Detaching the container leaves no empty view behind in the activity.
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    @Override
    public void onAdLoaded() {
        // Example: for position "123" this calls xm_jsbridge_loadexpressback_123('success').
        JsBridge.getInstance().callJs("xm_jsbridge_loadexpressback_" + uuid + "('success')");
    }

    @Override
    public void onAdFailed(String msg) {
        AppLog.debug("express onAdFailed:" + uuid + " " + msg);
        JsBridge.getInstance().callJs("xm_jsbridge_loadexpressback_" + uuid + "('fail')");
    }

    @Override
    public void onAdShowed() {
        JsBridge.getInstance().callJs("xm_jsbridge_showexpressback_" + uuid + "('start')");
    }

    @Override
    public void onAdClicked() {
        JsBridge.getInstance().callJs("xm_jsbridge_showexpressback_" + uuid + "('click')");
    }
}
