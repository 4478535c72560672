/*
 * Runs HttpCall requests built by HttpRequestManager against a MockWebServer and records each
 * parser callback as a string. Tests then compare the exact callback order and the request the
 * server received. HttpRequestManager holds a static instance: setUp clears it by reflection
 * before creating the manager with a custom OkHttp client, and the same reset runs after each
 * test. run waits against a wall-clock deadline, idling the main looper so that callbacks posted
 * there are delivered.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpCallTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Clears the static instance so this test does not start with a manager left over from an
        // earlier one.
        resetManager();
        // A call tagged "cancel" is cancelled when OkHttp ends it: after OkHttp's own cancel check,
        // before the manager's callback sees the response.
        HttpRequestManager.getInstance(new OkHttpClient.Builder().eventListenerFactory(call ->
                "cancel".equals(call.request().tag()) ? new EventListener() {
                    @Override
                    public void callEnd(Call c) {
                        c.cancel();
                    }
                } : EventListener.NONE).build());
    }

    @After
    public void resetManager() throws Exception {
        // A private static field named instance; setting it to null lets the next getInstance
        // start fresh.
        Field instance = HttpRequestManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void run(HttpCall call) throws InterruptedException {
        call.enqueue(new StringResponseParser() {
            @Override
            public void onRequestCreated(Request request, Object tag) {
                events.add("created " + tag);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                events.add("error " + e.getMessage());
            }

            @Override
            public void onSuccess(String response, int id) {
                events.add("success " + response + " " + id);
            }

            @Override
            public void onFinish(int id) {
                // Marks callbacks made on the main looper, which every test expects for finish.
                events.add("finish " + id + (Looper.myLooper() == Looper.getMainLooper() ? " main" : ""));
            }
        });
        // A ten-second wall-clock limit; each pass sleeps 10 ms, then runs the main looper's
        // pending messages, which is where finish is delivered.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!events.get(events.size() - 1).startsWith("finish")) {
            if (System.currentTimeMillis() > deadline) {
                fail("no result: " + events);
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void getDeliversTheBodyOnTheMainLooper() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        // Tag t and id 7 reappear in the callbacks, and the parameter q=1 goes into the query
        // string of this GET.
        run(HttpRequestManager.createRequestBuilder().url(server.url("/a").toString()).tag("t").id(7)
                .addHeader("h", "v").addParams("q", "1").build());
        assertEquals(Arrays.asList("created t", "success ok 7", "finish 7 main"), events);
        RecordedRequest request = server.takeRequest();
        assertEquals("GET /a?q=1", request.getMethod() + " " + request.getPath());
        assertEquals("v", request.getHeader("h"));
    }

    @Test
    public void failedAndCancelledCallsReportAnErrorThenFinish() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        // Setting content and mediaType makes this a POST with that body and Content-Type. No tag
        // or id is set, so the callbacks see null and 0.
        run(HttpRequestManager.newRequestConfig().url(server.url("/p").toString()).content("{}")
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST {} application/json; charset=utf-8",
                request.getMethod() + " " + request.getBody().readUtf8() + " " + request.getHeader("Content-Type"));

        server.enqueue(new MockResponse());
        // Tagged "cancel", so the listener cancels the call once OkHttp ends it, and the parser
        // reports "Canceled!" instead of success.
        run(HttpRequestManager.createRequestBuilder().url(server.url("/c").toString()).tag("cancel").id(4).build());
        assertEquals(Arrays.asList("created null", "error request failed , reponse's code is : 500", "finish 0 main",
                "created cancel", "error Canceled!", "finish 4 main"), events);
    }

    @Test
    public void aBuilderWithoutUrlThrows() {
        // build alone fails when no url was set.
        assertEquals("url can not be null.", assertThrows(IllegalArgumentException.class,
                () -> HttpRequestManager.createRequestBuilder().build()).getMessage());
    }
}
