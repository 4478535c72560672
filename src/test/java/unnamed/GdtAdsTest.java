/*
 * Loads and shows ads through AdWorkerExt for several positions and checks the listener events,
 * prices and position ids. setUp starts the ad core, a host activity and a local HTTP server, and
 * points the GDT bidding client at that server through a system property; tearDown stops the
 * server and clears the property. Static switches on UnifiedInterstitialAD set the next price,
 * fail the next load, or report the last token, video option and loss price, so each test arranges
 * them before loading. Loading runs on other threads and is awaited by polling, while showing
 * needs only one main-looper pass.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.polestar.core.adcore.ad.loader.config.AdLoaderConfig;
import com.polestar.core.adcore.core.AdContainerParams;
import com.polestar.core.adcore.core.AdCore;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.base.common.ad.SceneAdRequest;
import com.polestar.core.ext.AdWorkerExt;
import com.polestar.core.ext.SimpleAdListenerExt;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GdtAdsTest {
    /**
     * Listener events in arrival order; load and show each clear the list first.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        AdCore.init(RuntimeEnvironment.getApplication(), "p", false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = StandInServer.start();
        // Set before any load so that bidding requests reach this server.
        System.setProperty(GdtBiddingClient.URL_SETTING, server.url() + "/gdt/bidding");
        // Every load in these tests is priced at 2.5 unless a bid or a failure changes the
        // outcome.
        UnifiedInterstitialAD.setNextEcpm(-1, "2.5");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(GdtBiddingClient.URL_SETTING);
    }

    private AdWorkerExt load(Activity host, String position, AdContainerParams params) {
        events.clear();
        AdWorkerExt worker = new AdWorkerExt(host, new SceneAdRequest(position), params, new SimpleAdListenerExt() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String msg) { events.add("failed " + msg); }
            @Override public void onAdShowed() { events.add("showed"); }
            @Override public void onAdShowFailed(ErrorInfo e) { events.add("showFailed " + e.getCode()); }
            @Override public void onVideoFinish() { events.add("video"); }
            @Override public void onRewardFinish() { events.add("reward"); }
            @Override public void onAdClosed() { events.add("closed"); }
        });
        worker.load();
        // Waits for the first listener event, either loaded or failed.
        idleUntil(1);
        return worker;
    }

    private List<String> show(AdWorkerExt worker) {
        events.clear();
        worker.show(activity);
        // One pass of the main looper runs the callbacks that the show posted.
        ShadowLooper.idleMainLooper();
        return events;
    }

    private void idleUntil(int count) {
        // Up to 500 rounds of 10 ms, about 5 seconds; at the limit the loop just stops, and the
        // caller's assert reports whatever arrived.
        for (int i = 0; i < 500 && events.size() < count; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void rewardAndInterstitialLoadAtTheSdkPriceAndShow() {
        for (String position : new String[]{"gdt_interstitial", "gdt_reward"}) {
            AdWorkerExt worker = load(activity, position, null);
            assertEquals(Arrays.asList("loaded"), events);
            // The SDK's 2.5 becomes the ad's eCPM unchanged.
            assertEquals(2.5, worker.getAdInfo().getEcpm(), 0);
            assertEquals(Arrays.asList("showed", "video", "reward", "closed"), show(worker));
        }
        // The last option handed to the interstitial; both mute flags must be set.
        VideoOption option = UnifiedInterstitialAD.lastVideoOption();
        assertTrue(option.isAutoPlayMuted() && option.isDetailPageMuted());
    }

    @Test
    public void noAdMovesToTheNextSourceAndNoActivityFails() {
        // Only the next load fails, with code 5004, so the interstitial source yields no ad and
        // the worker falls through to gdt-reward-1.
        UnifiedInterstitialAD.failNextLoad(5004, "no fill");
        AdWorkerExt worker = load(activity, "gdt_interstitial", null);
        assertEquals(Arrays.asList("loaded"), events);
        assertEquals("gdt-reward-1", worker.getAdInfo().getPositionId());
        UnifiedInterstitialAD.failNextLoad(5004, "no fill");
        load(activity, "gdt_reward", null);
        // The code and the message are joined without a separator.
        assertEquals(Arrays.asList("failed GDT: 5004no fill"), events);
        // With no host activity the load fails with an empty detail.
        load(null, "gdt_reward", null);
        assertEquals(Arrays.asList("failed GDT: "), events);
    }

    @Test
    public void splashShowsIntoAnAttachedContainerOnly() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdWorkerExt worker = load(activity, "gdt_splash", new AdContainerParams(container));
        assertEquals(Arrays.asList("loaded"), events);
        assertEquals(Arrays.asList("showed", "video", "closed"), show(worker));
        worker = load(activity, "gdt_splash", new AdContainerParams(new FrameLayout(activity)));
        // A container that is not attached to a window makes show fail with code -500.
        assertEquals(Arrays.asList("showFailed -500"), show(worker));
    }

    @Test
    public void gdtBidReachesTheLoaderAndItsAd() {
        // The bid price of 150 becomes an eCPM of 1.5, a division by 100, and the token tk1
        // reaches the ad.
        server.set("gdt.price", "150").set("gdt.token", "tk1");
        AdWorkerExt worker = load(activity, "gdt_bidding", null);
        assertEquals(Arrays.asList("loaded"), events);
        assertEquals(1.5, worker.getAdInfo().getEcpm(), 0);
        assertEquals("tk1", UnifiedInterstitialAD.lastToken());
        // The bid request names the bidding position gdt-bid-1.
        assertTrue(server.last("/gdt/bidding").body.contains("gdt-bid-1"));
    }

    @Test
    public void noBidOrAFailedBidMovesOn() {
        // With no bid price set, the bidding source is passed over and gdt-reward-1 loads.
        AdWorkerExt worker = load(activity, "gdt_bidding", null);
        assertEquals(Arrays.asList("loaded"), events);
        assertEquals("gdt-reward-1", worker.getAdInfo().getPositionId());
        // A 500 bid response plus a failed fill leaves a single failure event, which is checked
        // only by its prefix.
        server.set("gdt.status", "500");
        UnifiedInterstitialAD.failNextLoad(5004, "no fill");
        load(activity, "gdt_bidding", null);
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("failed GDT: 504"));
    }

    @Test
    public void aLostBidTellsGdtTheWinnersPrice() {
        // Config mode 0 holds only for this load; the finally block restores mode 1 even if load
        // throws, so later tests run under mode 1.
        AdLoaderConfig.getInstance().setConfigMode(0);
        try {
            UnifiedInterstitialAD.failNextLoad(5004, "no fill");
            load(activity, "gdt_interstitial", null);
        } finally {
            AdLoaderConfig.getInstance().setConfigMode(1);
        }
        assertEquals(Arrays.asList("loaded"), events);
        // The losing GDT source is told 250, the winning 2.5 in the same hundredths scale that the
        // bid test shows (150 to 1.5).
        assertEquals(250, UnifiedInterstitialAD.lastLossPrice());
    }
}
