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
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Makes the report service that talks to the report gateway at a given URL. */
public class ReportClientFactory {

    /** System property naming the report gateway's URL. */
    public static final String GATEWAY_SETTING = "alipay.gateway";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static String gatewayUrl() {
        return System.getProperty(GATEWAY_SETTING, "https://api.example/report");
    }

    public static ReportService create(Context context, final String gatewayUrl) {
        final OkHttpClient client = new OkHttpClient();
        final Gson gson = new Gson();
        return new ReportService() {
            @Override
            public DataReportResult send(DataReportRequest request) throws InterruptedException {
                String reply = post(client, gatewayUrl + "/reportData", gson.toJson(request));
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
                return reply == null ? null : gson.fromJson(reply, DataReportResult.class);
            }

            @Override
            public boolean logCollect(String collectLog) throws JSONException {
                String reply = post(client, gatewayUrl + "/logCollect", new JSONObject().put("log", collectLog).toString());
                return reply != null && new JSONObject(reply).optBoolean("success");
            }
        };
    }

    /** The reply's body, or null when the gateway cannot be reached or answers an error. */
    private static String post(OkHttpClient client, String url, String body) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(body, JSON)).build();
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (IOException e) {
            AppLog.info("report failed: " + e.getMessage());
            return null;
        }
    }
}
