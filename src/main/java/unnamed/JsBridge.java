package unnamed;

import com.polestar.core.base.utils.log.LogUtils;
import com.polestar.core.base.utils.thread.ThreadUtils;
import com.xmile.hongbao.AppActivity;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bridge between the game's JS and the app: the static entries are what the game calls, each
 * run on the UI thread; {@link #callJs(String)} hands a script back to the game engine.
 */
public class JsBridge {

    private static final String TAG = "JsBridge";
    /**
     * Created when the class loads; every caller shares it.
     */
    private static final JsBridge INSTANCE = new JsBridge();

    public static JsBridge getInstance() {
        return INSTANCE;
    }

    public void callJs(String script) {
        // The script text is run as is by the engine; callers build it, quoting included.
        Cocos2dxJavascriptJavaBridge.evalString(script);
    }

    /**
     * The entries hop to the UI thread because the ad work creates and adds views.
     */
    public static void loadExpressAd(final String id) {
        // AppActivity.instance must be set by the time the runnable runs.
        ThreadUtils.runInUIThread(() -> AppActivity.instance.getExpressAdManager().loadAd(id));
    }

    public static void showExpressAd(final String id, final int gravity, final float x, final float y) {
        ThreadUtils.runInUIThread(() -> AppActivity.instance.getExpressAdManager().showAd(id, gravity, x, y));
    }

    /** An empty id destroys every express ad. */
    public static void destroyExpressAd(final String id) {
        ThreadUtils.runInUIThread(() -> AppActivity.instance.getExpressAdManager().destroyAd(id));
    }

    public static void loadInterstitial(final String sceneId) {
        ThreadUtils.runInUIThread(() -> AppActivity.instance.getInterstitial(sceneId).load());
    }

    public static void showInterstitial(final String sceneId) {
        ThreadUtils.runInUIThread(() -> AppActivity.instance.getInterstitial(sceneId).show());
    }

    /** The game's config as JSON text; text that is not JSON is logged and changes nothing. */
    public static void setGameConfig(final String json) {
        // Parsing happens inside the runnable, so bad JSON is logged on the UI thread and the
        // caller sees no error.
        ThreadUtils.runInUIThread(() -> {
            try {
                AppDataManager.getInstance().setGameConfig(new JSONObject(json));
            } catch (JSONException e) {
                LogUtils.loge(TAG, "game config is not JSON: " + e.getMessage());
            }
        });
    }
}
