/*
 * Sends a slot's bid request token and position id as JSON to the Kuaishou bidding URL and passes
 * the parsed KsBidResult to the listener. A single lazily created instance serves all callers.
 * Failures to build, send or receive the request reach the listener's onFail.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.polestar.core.adcore.core.AdCore;
import com.polestar.core.base.net.ICommonRequestListener;
import com.polestar.core.base.net.NetSeverUtils;
import com.polestar.core.base.net.SecurityNetRequest;

import org.json.JSONObject;

/** Kuaishou S2S bid request: sends the SDK's bid request token for a slot, answers the bids. */
public final class KsBiddingApi {

    /** Setting holding the bidding URL; by default the SDK host's bidding path. */
    public static final String URL_SETTING = "polestar.ks.bidding";

    public static KsBiddingApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private KsBiddingApi() {
    }

    public void requestBidding(String token, String posId, ICommonRequestListener<KsBidResult> listener) {
        // The URL is read from the system property on every call, falling back to the SDK host's
        // bidding path.
        String url = System.getProperty(URL_SETTING, NetSeverUtils.getHost() + "/ks/bidding");
        try {
            JSONObject body = new JSONObject();
            body.put("token", token);
            body.put("posId", posId);
            // Replies are parsed with fastjson directly in the success callback; the listener gets
            // whatever parseObject returns.
            SecurityNetRequest.requestBuilder(AdCore.getContext())
                    .Url(url).Json(body).Method(Request.Method.POST)
                    .Success(rsp -> listener.onSuccess(JSON.parseObject(rsp.toString(), KsBidResult.class)))
                    .Fail(error -> listener.onFail(String.valueOf(error.getMessage())))
                    .build().request();
        } catch (Exception e) {
            // Reached synchronously when building the body or request throws, so onFail may run
            // before requestBidding returns.
            listener.onFail(e.getMessage());
        }
    }

    private static class SingletonHolder {
        private static final KsBiddingApi INSTANCE = new KsBiddingApi();
    }
}
