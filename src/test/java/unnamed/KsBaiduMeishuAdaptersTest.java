/*
 * Drives ad loads through AdWorkerExt for KuaiShou, Baidu and Meishu positions under Robolectric,
 * and records each listener callback as a string in events so that assertions can compare whole
 * callback sequences. Before a load, the tests call static switches on the SDK classes to set up
 * how that load turns out. load then starts a worker on the shared container and pumps the main
 * looper until the first callback arrives. Tests then show the ad and check the container, the ad
 * info and the events.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.blankj.utilcode.util.ScreenUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.ad.splash.SplashAdLoader;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.core.AdCore;
import com.polestar.core.base.common.ad.SceneAdRequest;
import com.polestar.core.base.net.NetSeverUtils;
import com.polestar.core.ext.AdWorkerExt;
import com.polestar.core.ext.SimpleAdListenerExt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class KsBaiduMeishuAdaptersTest {
    /**
     * setup() takes the activity through create, start and resume; the initializer block below
     * runs after these field initializers, in text order, and makes container the content view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    /**
     * Each callback is appended here in arrival order; tests clear the list between phases because
     * load stops waiting as soon as the list is non-empty.
     */
    private final List<String> events = new ArrayList<>();

    {
        activity.setContentView(container);
    }

    @After
    public void restoreSdk() {
        // Two tests end with the load manager switched off; turning it back on after each test
        // keeps later tests from starting in that state.
        KsAdSDK.setLoadManagerAvailable(true);
    }

    /**
     * Waits for the first callback, whether loaded or failed, and returns the worker either way,
     * so a test can read its ad info after a fallback.
     */
    private AdWorkerExt load(String position) {
        AdWorkerExt worker = new AdWorkerExt(activity, new SceneAdRequest(position), new AdContainerParams(container),
                new SimpleAdListenerExt() {
                    @Override public void onAdLoaded() { events.add("loaded"); }
                    @Override public void onAdFailed(String msg) { events.add("failed " + msg); }
                    @Override public void onAdShowed() { events.add("showed"); }
                    @Override public void onAdClosed() { events.add("closed"); }
                    @Override public void onRewardFinish() { events.add("reward"); }
                    @Override public void onStimulateSuccess() { events.add("stimulate"); }
                });
        worker.load();
        await(() -> !events.isEmpty());
        return worker;
    }

    /**
     * Runs up to 500 rounds of main-looper tasks with a 10 ms sleep in each, about 5 s in all, so
     * work on other threads can finish. It does not fail on timeout, and the closing idle delivers
     * tasks posted by whatever ended the wait.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void ksFeedLoadsShowsOnceAndMovesOnWhenEmptyOrWithoutLoadManager() {
        AdWorkerExt worker = load("ks_feed");
        assertEquals("90010001", worker.getAdInfo().getPositionId());
        // The second show must neither add a view nor fire another showed callback, hence one
        // child and a single showed.
        worker.show(activity);
        worker.show(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("loaded", "showed"), events);

        events.clear();
        // KuaiShou comes back empty and Baidu fails, so one failure reports both reasons, KuaiShou
        // first, joined by "; ".
        KsAdSDK.emptyNextLoad();
        BaiduNativeManager.failNextLoad();
        load("ks_feed");
        assertEquals(List.of("failed KuaiShou: 获取快手展示对象为空; Baidu: 3040001-no ad"), events);

        events.clear();
        KsAdSDK.setLoadManagerAvailable(false);
        assertEquals("8010001", load("ks_feed").getAdInfo().getPositionId());
    }

    @Test
    public void ksBiddingSendsTheTokenAndLoadsAtTheFirstBidOrFailsWith504() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty(NetSeverUtils.HOST_SETTING, server.url());
            AdCore.init(RuntimeEnvironment.getApplication(), "p1", false);
            AdWorkerExt worker = load("ks_feed_bidding");
            assertEquals(List.of("loaded"), events);
            // The bid reply's price 1500 shows up as an ecpm of 15.0, a factor of 100.
            assertEquals(15.0, worker.getAdInfo().getEcpm(), 0);
            assertTrue(server.last("/ks/bidding").body.contains("ks-token-90010002"));
            assertTrue(KsAdSDK.lastScene().getBidResponse().contains("\"price\":\"1500\""));
            // The win notice arrives after loaded, so it gets a wait of its own.
            await(() -> server.last("/ks/win") != null);
            assertEquals("price=1500", server.last("/ks/win").query);

            events.clear();
            server.set("ks.price", "");
            BaiduNativeManager.failNextLoad();
            load("ks_feed_bidding");
            // An empty price reply becomes a 504 failure whose text is about the price fetch,
            // followed by Baidu's failure.
            assertEquals(List.of("failed KuaiShou: 504-s2s请求失败，s2s获取价格失败; Baidu: 3040001-no ad"), events);

            events.clear();
            KsAdSDK.setLoadManagerAvailable(false);
            BaiduNativeManager.failNextLoad();
            load("ks_feed_bidding");
            // Without the load manager no bidding token is obtained, so the 504 text is about an
            // empty token instead.
            assertEquals(List.of("failed KuaiShou: 504-s2s请求失败，token 为空; Baidu: 3040001-no ad"), events);
        } finally {
            System.clearProperty(NetSeverUtils.HOST_SETTING);
            server.stop();
        }
    }

    @Test
    public void baiduLoadsAfterRenderShowsStyle41AtThreeQuartersAndHearsOfALostBid() {
        BaiduNativeManager.setNextStyleType(41);
        AdWorkerExt worker = new AdWorkerExt(activity, new SceneAdRequest("baidu_feed"), new AdContainerParams(container),
                new SimpleAdListenerExt() {
                    @Override public void onAdLoaded() { events.add("loaded"); }
                    @Override public void onAdShowed() { events.add("showed"); }
                });
        worker.load();
        // Only the first queued task runs here and no callback comes yet; loaded waits for later
        // tasks.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(List.of(), events);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded"), events);
        worker.show(activity);
        // The math is integer: on a 1080 px wide screen the ad view is 1080 * 3 / 4 = 810 px wide.
        assertEquals(ScreenUtils.getScreenWidth() * 3 / 4, container.getChildAt(0).getLayoutParams().width);
        assertEquals(List.of("loaded", "showed"), events);
        assertEquals("success:100", BaiduNativeManager.lastAd().getBiddingResult());

        events.clear();
        // After a failed render the slot goes to KuaiShou's position 90010001, and the Baidu ad is
        // told it lost to KuaiShou.
        ExpressResponse.failNextRender();
        assertEquals("90010001", load("baidu_feed").getAdInfo().getPositionId());
        assertEquals("fail:KuaiShou", BaiduNativeManager.lastAd().getBiddingResult());
    }

    @Test
    public void meishuSplashAndRewardLoadWithEcpmShowAndReportPlatformErrors() {
        AdWorkerExt splash = load("meishu_splash");
        assertEquals(12.5, splash.getAdInfo().getEcpm(), 0);
        splash.show(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        assertEquals(List.of("loaded", "showed", "closed"), events);

        events.clear();
        AdWorkerExt reward = load("meishu_reward");
        assertEquals(12.5, reward.getAdInfo().getEcpm(), 0);
        reward.show(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loaded", "showed", "reward", "stimulate", "closed"), events);

        events.clear();
        SplashAdLoader.failNextLoad(40001, "no fill");
        load("meishu_splash");
        // events is not cleared between these two loads, so the second load's wait ends at once
        // and only await's closing idle delivers its failure.
        RewardVideoLoader.failNextLoad(40002, "bad slot");
        load("meishu_reward");
        assertEquals(List.of("failed Meishu: 美数开屏广告回调错误, code = 40001 ， msg = no fill",
                "failed Meishu: 美数视屏广告回调错误, code = 40002 ， msg = bad slot"), events);
    }
}
