/*
 * Tests RiskControlManager's indicator queries against a local server whose reply for each
 * indicator code is set per test. setUp points the app at that server, rebuilds the singleton and
 * fixes device id d1 with no game config. await pumps the main looper while the request runs. The
 * tests check the flags that replies produce, the UpdateActivity launch for a risk user with a
 * leave-game config, and the Tongdun results tracked in the StatisticsUtils.TAG log.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.xmile.hongbao.def.AppConfigDef;
import com.xmile.hongbao.view.UpdateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RiskControlManagerTest {
    private StandInServer server;
    private RiskControlManager risk;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        System.setProperty(AppConfigDef.SERVER_SETTING, server.url());
        // Clearing the singleton field through reflection makes getInstance build a new manager,
        // so flags from an earlier test don't carry over.
        Field field = RiskControlManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        risk = RiskControlManager.getInstance();
        AppDataManager.getInstance().setDeviceId("d1");
        AppDataManager.getInstance().setGameConfig(null);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(AppConfigDef.SERVER_SETTING);
    }

    /**
     * Sleeps 10 ms and idles the main looper up to 500 times, about 5 s, then fails with "timed
     * out" if the condition still does not hold.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static List<ShadowLog.LogItem> events() {
        return ShadowLog.getLogsForTag(StatisticsUtils.TAG);
    }

    @Test
    public void riskReplySetsFlags() throws Exception {
        // The test expects these three replies to leave the device not allowed, flagged as an
        // emulator and not as rooted.
        server.set("indicator.21001", "1").set("indicator.11006", "").set("indicator.11004", "1");
        risk.queryRiskIndicators(RuntimeEnvironment.getApplication());
        await(() -> !risk.isAllowed());
        assertTrue(risk.isEmulator() && !risk.isRooted());
        // The query body carries the device id set in setUp.
        assertTrue(server.last("/queryIndicator").body.contains("\"deviceId\":\"d1\""));
    }

    @Test
    public void riskUserWithLeaveGameConfigOpensUpdateActivity() throws Exception {
        server.set("indicator.11001", "1");
        JsBridge.setGameConfig("{\"shumeng_switch\":1,\"out_game_config\":{\"title\":\"Bye\",\"url\":\"u\"}}");
        // Runs any main-thread work that setGameConfig posted before the query reads the config.
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        risk.queryRiskIndicators(activity);
        await(risk::isRiskUser);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getSerializableExtra(IntentKeys.VERSION_CONFIG).toString().contains("title='Bye'"));
        // Exactly one statistics event is logged, its message starting with SHUMENG_CHECK and a
        // space.
        assertEquals(1, events().size());
        assertTrue(events().get(0).msg.startsWith(StatisticsEvents.SHUMENG_CHECK + " "));
    }

    @Test
    public void tongdunStoresResultsAndTracksNonEmptyValues() throws Exception {
        server.set("indicator.11301", "1").set("indicator.11302", "");
        risk.reportTongdun();
        // 27 results are stored but only 26 events are logged, one fewer, which matches the single
        // indicator given an empty reply.
        await(() -> risk.getSafeQueryResults().size() == 27);
        assertEquals(26, events().size());
        assertEquals("TongdunUser {\"isDanger\":\"1\",\"reason\":\"11301\"}", events().get(0).msg);

        // With an empty device id no request is sent; this can only show that nothing reached the
        // server within the 100 ms sleep.
        AppDataManager.getInstance().setDeviceId("");
        int sent = server.received().size();
        risk.reportTongdun();
        Thread.sleep(100);
        assertEquals(sent, server.received().size());
    }
}
