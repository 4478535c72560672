/*
 * Tests SDK core pieces against a local server: CommerceLogController posting events,
 * S2SAdRequester sending a bid and passing its reply or error to a listener, and the progress
 * dialog factory. Before each test, setUp points NetSeverUtils' host property at the server and
 * calls AdCore.init with "9".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.polestar.core.adcore.core.AdCore;
import com.polestar.core.base.net.ICommonRequestListener;
import com.polestar.core.base.net.NetSeverUtils;
import com.polestar.core.csjcore.bidding.entry.S2SResultResponse;
import com.polestar.core.widget.ProgressDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {
    /**
     * The server path that saved events are posted to.
     */
    private static final String LOG = "/commerce_common_service/log/event/save";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        System.setProperty(NetSeverUtils.HOST_SETTING, server.url());
        AdCore.init(RuntimeEnvironment.getApplication(), "9", true);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(NetSeverUtils.HOST_SETTING);
    }

    /**
     * Checks the condition before each sleep and idles the main looper each round; it fails with
     * "no answer in 5 s" once 5000 ms have passed.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("no answer in 5 s", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void saveEventPostsTheEventAndLeavesOutAnEmptyType() throws Exception {
        CommerceLogController.getInstance().saveEvent("privacy_show", "agree", "v1");
        await(() -> server.last(LOG) != null);
        assertEquals("POST", server.last(LOG).method);
        // The body is compared as an exact string, so the key order eventName, type, virtualId
        // matters too.
        assertEquals("{\"eventName\":\"privacy_show\",\"type\":\"agree\",\"virtualId\":\"v1\"}", server.last(LOG).body);

        CommerceLogController.getInstance().saveEvent("privacy_show", "", "v1");
        // received() counts every request, so 2 means the second event has arrived; its body has
        // no type key because type was "".
        await(() -> server.received().size() == 2);
        assertEquals("{\"eventName\":\"privacy_show\",\"virtualId\":\"v1\"}", server.last(LOG).body);
    }

    @Test
    public void requestS2SSendsTheBidAndHandsOnTheAnswerOrTheError() throws Exception {
        server.set("s2s.adm", "ADM").set("s2s.price", "1234").set("s2s.winNoticeUrl", server.url() + "/win");
        // Slot 0 takes the success response and slot 1 the failure text; the array lets the
        // anonymous listener write to them.
        Object[] result = new Object[2];
        ICommonRequestListener<S2SResultResponse> listener = new ICommonRequestListener<S2SResultResponse>() {
            @Override
            public void onSuccess(S2SResultResponse response) {
                result[0] = response;
            }

            @Override
            public void onFail(String msg) {
                result[1] = "fail " + msg;
            }
        };
        S2SAdRequester.getInstance().requestS2S("tok", "p1", "s1", listener);
        await(() -> result[0] != null || result[1] != null);
        // The bid is posted to "/"; its one ad lot joins the init id with requestS2S's second and
        // third arguments: "9" + "p1" + "s1" = "9p1s1".
        JSONObject sent = new JSONObject(server.last("/").body);
        assertEquals("tok", sent.getString("sdkToken"));
        assertEquals("[\"9p1s1\"]", sent.getJSONArray("adsLots").toString());
        S2SResultResponse response = (S2SResultResponse) result[0];
        assertEquals("ADM", response.adm);
        assertEquals("1234", response.price);
        // The single win notice URL comes back as a one-element list.
        assertEquals(Arrays.asList(server.url() + "/win"), response.winNoticeUrl);

        // Slot 1 is still null from the successful first call, so clearing slot 0 makes the wait
        // below end only on the new answer.
        result[0] = null;
        server.set("s2s.status", "500");
        S2SAdRequester.getInstance().requestS2S("tok", "p1", "s1", listener);
        await(() -> result[0] != null || result[1] != null);
        assertNull(result[0]);
        // On a 500 reply onFail gets a null message, which the concatenation turns into "fail
        // null".
        assertEquals("fail null", result[1]);
    }

    @Test
    public void progressDialogShowsAndCannotBeCancelled() {
        AlertDialog dialog = ProgressDialogFactory.createProgressDialog(RuntimeEnvironment.getApplication());
        assertTrue(dialog instanceof ProgressDialog);
        dialog.show();
        // A back press followed by an idle leaves the dialog showing, and it reports itself as not
        // cancelable.
        dialog.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
