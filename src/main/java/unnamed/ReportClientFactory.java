/*
 * Creates a ReportService that posts JSON to two paths under a gateway URL. send serialises the
 * request with Gson to /reportData and parses the reply back. logCollect posts the log text to
 * /logCollect and reads a success flag. Both go through post, which turns any network or HTTP
 * failure into null, so callers see a null result or false rather than an exception.
 */
package unnamed;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.google.gson.Gson;
import com.xmile.hongbao.utils.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Response;

/** Makes the report service that talks to the report gateway at a given URL. */
public class ReportClientFactory {

    /** System property naming the report gateway's URL. */
    public static final String GATEWAY_SETTING = "alipay.gateway";

    /**
     * Every body is sent with this JSON media type, which names UTF-8 as its charset.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The gateway URL is read from the system property each time, with a built-in default when the
     * property is unset.
     */
    public static String gatewayUrl() {
        return System.getProperty(GATEWAY_SETTING, "https://api.example/report");
    }

    public static ReportService create(Context context, final String gatewayUrl) {
        // One Gson instance serves every send call made on the returned service.
        final Gson gson = new Gson();
        return new ReportService() {
            @Override
            public DataReportResult send(DataReportRequest request) {
                String reply = post(gatewayUrl + "/reportData", gson.toJson(request));
                // A null reply (unreachable gateway or error status) becomes a null result and is
                // not parsed.
                return reply == null ? null : gson.fromJson(reply, DataReportResult.class);
            }

            @Override
            public boolean logCollect(String collectLog) throws JSONException {
                String reply = post(gatewayUrl + "/logCollect", new JSONObject().put("log", collectLog).toString());
                // Returns false on a null reply or when success is missing; a reply that is not
                // JSON makes the JSONObject constructor throw JSONException to the caller.
                return reply != null && new JSONObject(reply).optBoolean("success");
            }
        };
    }

    /** The reply's body, or null when the gateway cannot be reached or answers an error. */
    private static String post(String url, String body) {
        // try-with-resources closes the response, and with it the body, whether or not the body
        // was read.
        try (Response response = HttpRequestManager.newRequestConfig().url(url).content(body).mediaType(JSON).build()
                .newCall(null).execute()) {
            // Only a successful (2xx) response with a body yields text; any other status gives
            // null.
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (IOException e) {
            AppLog.info("report failed: " + e.getMessage());
            return null;
        }
    }
}
