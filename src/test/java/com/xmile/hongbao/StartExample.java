/*
 * Runs the app end to end under Robolectric. It starts StandInServer with indicator.11004 set,
 * points three settings at the server, gives the device a fixed ANDROID_ID and starts AppActivity.
 * It then runs the main looper until RiskControlManager has safe-query results and reports an
 * emulator, or until 300 rounds have passed, and prints the risk outcome. Next it replays a fixed
 * list of JsBridge calls, each followed by 50 looper rounds. The server is stopped in finally,
 * even if a step throws.
 */
package com.xmile.hongbao;

import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;

import com.polestar.core.base.net.NetSeverUtils;
import com.xmile.hongbao.def.AppConfigDef;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import unnamed.JsBridge;
import unnamed.ReportClientFactory;
import unnamed.RiskControlManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (run by name, see README): starts the server stand-in, points the settings at
 * it, starts AppActivity and plays the game's part through the JS bridge, printing what the app
 * sends back to the game.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start().set("indicator.11004", "1");
        // These are set before AppActivity is built; the report gateway gets the /report path
        // under the server's url.
        System.setProperty(NetSeverUtils.HOST_SETTING, server.url());
        System.setProperty(AppConfigDef.SERVER_SETTING, server.url());
        System.setProperty(ReportClientFactory.GATEWAY_SETTING, server.url() + "/report");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "demo-device");
        System.out.println("server stand-in at " + server.url());
        try {
            Robolectric.buildActivity(AppActivity.class).setup();
            System.out.println("AppActivity started: " + AppActivity.instance);
            RiskControlManager risk = RiskControlManager.getInstance();
            // The loop runs at most 300 rounds of about 10 ms each, so roughly 3 s, and stops
            // early only when results exist and isEmulator is true.
            for (int i = 0; i < 300 && (risk.getSafeQueryResults().isEmpty() || !risk.isEmulator()); i++) {
                run();
            }
            System.out.println("risk query answered: allowed=" + risk.isAllowed() + " emulator=" + risk.isEmulator()
                    + " tongdun results=" + risk.getSafeQueryResults().size());

            game("loadExpressAd(express_feed)", () -> JsBridge.loadExpressAd("express_feed"));
            game("showExpressAd(express_feed, bottom, 0, 0)",
                    () -> JsBridge.showExpressAd("express_feed", Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0));
            // These calls pass ids the earlier calls did not load, and an empty id, so the output
            // shows what the bridge sends back for them.
            game("loadExpressAd(no_such_ad)", () -> JsBridge.loadExpressAd("no_such_ad"));
            game("showExpressAd(no_such_ad, top, 0, 0)", () -> JsBridge.showExpressAd("no_such_ad", Gravity.TOP, 0, 0));
            game("destroyExpressAd(\"\")", () -> JsBridge.destroyExpressAd(""));
            game("loadInterstitial(interstitial)", () -> JsBridge.loadInterstitial("interstitial"));
            game("showInterstitial(interstitial)", () -> JsBridge.showInterstitial("interstitial"));
            game("loadInterstitial(no_such_scene)", () -> JsBridge.loadInterstitial("no_such_scene"));

            // Counts the scripts collected by Cocos2dxJavascriptJavaBridge.scripts over the whole
            // run.
            System.out.println("the app sent the game " + Cocos2dxJavascriptJavaBridge.scripts().size() + " scripts");
        } finally {
            server.stop();
        }
    }

    /** One call the game makes, then the app's answers as the main looper runs. */
    private static void game(String call, Runnable entry) throws InterruptedException {
        System.out.println("game -> JsBridge." + call);
        entry.run();
        // 50 rounds of about 10 ms give the app roughly half a second to answer each call.
        for (int i = 0; i < 50; i++) {
            run();
        }
    }

    /**
     * Sleeps first so work from other threads has time to be posted, then runs everything queued
     * on the main looper.
     */
    private static void run() throws InterruptedException {
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
