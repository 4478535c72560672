/*
 * Starts the real game activity against a local server and drives JsBridge the way the game script
 * does. It checks the JavaScript calls sent back through Cocos2dxJavascriptJavaBridge. Both server
 * system properties are set before the activity is built and are cleared after each test. expect
 * waits until the bridge has recorded at least the wanted number of scripts, compares the whole
 * list, then clears it, so each step sees only its own scripts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.polestar.core.adcore.core.AdCore;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.xmile.hongbao.AppActivity;
import com.xmile.hongbao.def.AppConfigDef;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import standin.StandInServer;

/** The start, and the game's calls through the bridge: express ads and interstitials. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    private StandInServer server;
    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        System.setProperty(AppConfigDef.SERVER_SETTING, server.url());
        System.setProperty(ReportClientFactory.GATEWAY_SETTING, server.url());
        // Built after the properties are set, so its startup requests go to this server.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Drops the scripts sent during startup.
        Cocos2dxJavascriptJavaBridge.clear();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(AppConfigDef.SERVER_SETTING);
        System.clearProperty(ReportClientFactory.GATEWAY_SETTING);
    }

    private static void expect(String... scripts) throws InterruptedException {
        // Polls through RiskControlManagerTest's helper; any extra script that has arrived by then
        // makes the exact comparison fail.
        RiskControlManagerTest.await(() -> Cocos2dxJavascriptJavaBridge.scripts().size() >= scripts.length);
        assertEquals(Arrays.asList(scripts), Cocos2dxJavascriptJavaBridge.scripts());
        Cocos2dxJavascriptJavaBridge.clear();
    }

    @Test
    public void start() throws Exception {
        assertSame(activity, AppActivity.instance);
        assertEquals(AppConfigDef.gameId, AdCore.getProductId());
        // Startup reaches the server's /queryIndicator path.
        RiskControlManagerTest.await(() -> server.last("/queryIndicator") != null);
    }

    @Test
    public void expressAds() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        JsBridge.loadExpressAd("express_feed");
        expect("xm_jsbridge_loadexpressback_express_feed('start')", "xm_jsbridge_loadexpressback_express_feed('success')");
        // Bottom gravity with offsets 0 and 20 gives the container bottom gravity and a
        // translationY of 20.
        JsBridge.showExpressAd("express_feed", Gravity.BOTTOM, 0, 20);
        expect("xm_jsbridge_showexpressback_express_feed('start')");
        // Index 1, because the express container is added after the content view's first child.
        ViewGroup container = (ViewGroup) content.getChildAt(1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals(20f, container.getTranslationY(), 0f);
        assertTrue(container.getChildCount() > 0);

        // An unknown id fails to load, and showing it reports error.
        JsBridge.loadExpressAd("no_such_ad");
        JsBridge.showExpressAd("no_such_ad", Gravity.TOP, 0, 0);
        expect("xm_jsbridge_loadexpressback_no_such_ad('fail')", "xm_jsbridge_showexpressback_no_such_ad('error')");

        JsBridge.destroyExpressAd("no_such_ad");
        JsBridge.destroyExpressAd("");
        // After both destroy calls, the content view is back to one child and the container holds
        // no views.
        RiskControlManagerTest.await(() -> content.getChildCount() == 1);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitials() throws Exception {
        // Showing with nothing loaded reports load success and then show start, with no load start
        // script before them.
        JsBridge.showInterstitial("interstitial");
        expect("xm_jsbridge_loadinterstitialback_interstitial('success')",
                "xm_jsbridge_showinterstitialback_interstitial('start')");

        JsBridge.loadInterstitial("interstitial");
        expect("xm_jsbridge_loadinterstitialback_interstitial('start')",
                "xm_jsbridge_loadinterstitialback_interstitial('success')");
        // Makes the next show report a click.
        UnifiedInterstitialAD.clickNextShow();
        JsBridge.showInterstitial("interstitial");
        expect("xm_jsbridge_showinterstitialback_interstitial('start')",
                "xm_jsbridge_showinterstitialback_interstitial('click')");

        // An unknown scene starts loading, then fails.
        JsBridge.loadInterstitial("no_such_scene");
        expect("xm_jsbridge_loadinterstitialback_no_such_scene('start')",
                "xm_jsbridge_loadinterstitialback_no_such_scene('fail')");
    }
}
