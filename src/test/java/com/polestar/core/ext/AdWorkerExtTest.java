/*
 * Robolectric tests that load and show ads through AdWorkerExt for several positions, with
 * TTAdSdk's failure switches and StandInServer shaping the outcome. load waits up to five seconds
 * for the first listener event, and show runs the main looper once. The listener turns each
 * callback into a string in events, and the assertions compare that list. setUp points
 * NetSeverUtils at the server, initialises AdCore, builds an activity and resets TTAdSdk. tearDown
 * stops the server and restores the price-replace flag and the host property.
 */
package com.polestar.core.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.polestar.core.adcore.ad.loader.config.AdLoaderConfig;
import com.polestar.core.adcore.core.AdCore;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.base.common.ad.SceneAdRequest;
import com.polestar.core.base.net.NetSeverUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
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

/** The CSJ loaders and S2S bidding, driven through AdWorkerExt on the CSJ and server stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdWorkerExtTest {
    /**
     * Both load and show clear this list first, so each assertion sees only the events of one
     * call.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Each callback appends a short tag, with the failure message or error code where there is
     * one, so a whole sequence can be compared as one string, such as [showed, video, reward,
     * closed].
     */
    private final SimpleAdListenerExt listener = new SimpleAdListenerExt() {
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailed(String msg) { events.add("failed " + msg); }
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onAdShowFailed(ErrorInfo e) { events.add("showFailed " + e.getCode()); }
        @Override public void onVideoFinish() { events.add("video"); }
        @Override public void onRewardFinish() { events.add("reward"); }
        @Override public void onStimulateSuccess() { events.add("stimulate"); }
        @Override public void onAdClosed() { events.add("closed"); }
    };
    private Activity activity;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        System.setProperty(NetSeverUtils.HOST_SETTING, server.url());
        AdCore.init(RuntimeEnvironment.getApplication(), "9", false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Reset here so each test starts from TTAdSdk's default state.
        TTAdSdk.reset();
    }

    @After
    public void tearDown() {
        server.stop();
        // Turns price replacement back on after the bidding test disabled it.
        AdLoaderConfig.getInstance().setPriceReplaceDisabled(false);
        System.clearProperty(NetSeverUtils.HOST_SETTING);
    }

    private AdWorkerExt load(String position) throws InterruptedException {
        events.clear();
        AdWorkerExt worker = new AdWorkerExt(activity, new SceneAdRequest(position), null, listener);
        worker.load();
        // Returns as soon as any event is heard, whether success or failure.
        await(() -> !events.isEmpty());
        return worker;
    }

    private void show(AdWorkerExt worker) {
        events.clear();
        worker.show(activity);
        ShadowLooper.idleMainLooper();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Checks the condition first, then fails once 5000 ms have passed, then idles the main
        // looper so posted callbacks run, then sleeps 10 ms before checking again.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("nothing heard in 5 s", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void fullScreenLoadersLoadShowAndPassAnSdkErrorOn() throws Exception {
        for (String position : new String[]{"csj_interaction", "csj_full_screen", "csj_full_video"}) {
            AdWorkerExt worker = load(position);
            assertEquals(position, "[loaded]", events.toString());
            show(worker);
            assertEquals(position, "[showed, video, reward, closed]", events.toString());

            // Only the next load fails; the failure text must start with "CSJ: 40001" and end with
            // the SDK's message, "no fill".
            TTAdSdk.failNextLoad(40001, "no fill");
            load(position);
            assertEquals(position, 1, events.size());
            assertTrue(position + events, events.get(0).startsWith("failed CSJ: 40001") && events.get(0).endsWith("no fill"));
        }
    }

    @Test
    public void rewardAdapterRewardsAndReportsAVideoError() throws Exception {
        AdWorkerExt worker = load("csj_reward_video");
        assertEquals("[loaded]", events.toString());
        show(worker);
        assertEquals("[showed, video, stimulate, reward, closed]", events.toString());

        // A second show of the same worker produces no events at all.
        show(worker);
        assertEquals("a shown ad is not shown again", "[]", events.toString());

        worker = load("csj_reward_video");
        // The show failure is reported after showed, with error code -500.
        TTAdSdk.failNextShow();
        show(worker);
        assertEquals("[showed, showFailed -500]", events.toString());
    }

    @Test
    public void s2sBidSendsTheTokenAndLoadsWithTheBidOrMovesOnWith504() throws Exception {
        // With price replacement disabled, the ecpm is expected to equal the bid price exactly,
        // 1500.
        AdLoaderConfig.getInstance().setPriceReplaceDisabled(true);
        server.set("s2s.adm", "ADM-1").set("s2s.price", "1500").set("s2s.winNoticeUrl", server.url() + "/win");
        AdWorkerExt worker = load("csj_bidding");
        assertEquals("[loaded]", events.toString());
        // The body posted to the server's root path carries the bidding token under sdkToken.
        assertEquals("tt-bidding-token", new JSONObject(server.last("/").body).getString("sdkToken"));
        assertEquals("ADM-1", TTAdSdk.lastAdSlot().getBidAdm());
        assertEquals(1500.0, worker.getAdInfo().getEcpm(), 0);
        // The win notice arrives after load returns, so the test polls until the server records a
        // request at /win.
        await(() -> server.last("/win") != null);

        server.set("s2s.lossNoticeUrl", server.url() + "/loss");
        TTAdSdk.failNextLoad(40001, "no fill");
        // The SDK's next load fails here, yet the waterfall still loads from position 901121371,
        // and a loss notice is then sent to /loss.
        worker = load("csj_bidding_waterfall");
        assertEquals("[loaded]", events.toString());
        assertEquals("901121371", worker.getAdInfo().getPositionId());
        await(() -> server.last("/loss") != null);

        // With the server answering status 500, the bid fails and the load reports code 504.
        server.set("s2s.status", "500");
        load("csj_bidding");
        assertTrue(events.toString(), events.get(0).startsWith("failed CSJ: 504"));

        // With an empty bidding token, the load fails with 504 and the server's request count does
        // not change, so no bid request is made.
        TTAdSdk.setBiddingToken("");
        int requests = server.received().size();
        load("csj_bidding");
        assertTrue(events.toString(), events.get(0).startsWith("failed CSJ: 504"));
        assertEquals(requests, server.received().size());
    }

    @Test
    public void waterfallFallsToTheSecondSourceOrFailsWhenAllFail() throws Exception {
        // A single queued failure makes the first source fail, and the second source, 901121371,
        // loads.
        TTAdSdk.failNextLoad(40001, "no fill");
        AdWorkerExt worker = load("csj_waterfall");
        assertEquals("[loaded]", events.toString());
        assertEquals("901121371", worker.getAdInfo().getPositionId());
        assertTrue(worker.isReady());

        // Two queued failures make both sources fail; the one failed event carries both errors,
        // joined by "; ".
        TTAdSdk.failNextLoad(40001, "no fill");
        TTAdSdk.failNextLoad(40002, "timeout");
        worker = load("csj_waterfall");
        assertEquals(1, events.size());
        assertTrue(events.toString(), events.get(0).startsWith("failed CSJ: 40001") && events.get(0).contains("; CSJ: 40002"));
        assertTrue(!worker.isReady());
    }
}
