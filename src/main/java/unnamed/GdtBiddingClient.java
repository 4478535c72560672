/*
 * Asks the bidding endpoint for a bid on one slot and reports the outcome to a listener. A single
 * shared instance posts a JSON body of app, placement and buyer ids. The success path parses the
 * reply into a BidResponse and the fail path hands on the error text. Every outcome ends in
 * exactly one listener call.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.polestar.core.adcore.core.AdCore;
import com.polestar.core.base.net.BaseNetController;
import com.polestar.core.base.net.ICommonRequestListener;
import com.polestar.core.base.net.NetSeverUtils;
import com.polestar.core.base.net.SecurityNetRequest;

import org.json.JSONObject;

/* GDT server bidding: asks the bidding endpoint for a bid on one slot */
public final class GdtBiddingClient extends BaseNetController {
    /** The bidding endpoint's address (a setting; defaults to the SDK host's bidding path). */
    public static final String URL_SETTING = "polestar.gdt.bidding";

    public static GdtBiddingClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The base controller is built on AdCore's context, and requestBid later reads it as mContext
     * when it builds the request.
     */
    private GdtBiddingClient() {
        super(AdCore.getContext());
    }

    @Override
    protected String getFunName() {
        return null;
    }

    public void requestBid(String appId, String placementId, String buyerId, ICommonRequestListener<BidResponse> listener) {
        // The URL is read on each call, so changing the system property affects later bids without
        // recreating the client.
        String url = System.getProperty(URL_SETTING, NetSeverUtils.getHost() + "/gdt/bidding");
        try {
            JSONObject body = new JSONObject();
            body.put("appId", appId);
            body.put("placementId", placementId);
            body.put("buyerId", buyerId);
            // The request is asynchronous: the listener is called later from the Success or Fail
            // callback, not before this method returns.
            SecurityNetRequest.requestBuilder(mContext)
                    .Url(url).Json(body).Method(Request.Method.POST)
                    .Success(rsp -> onRequestSuccess(listener, rsp)).Fail(error -> onRequestError(listener, error))
                    .build().request();
        } catch (Exception e) {
            // Covers failures while filling the body or building and sending the request; the
            // listener is then told synchronously, on the caller's thread.
            listener.onFail(e.getMessage());
        }
    }

    /**
     * The holder class is only initialised on the first getInstance call, which creates the single
     * instance lazily.
     */
    private static class SingletonHolder {
        private static final GdtBiddingClient INSTANCE = new GdtBiddingClient();
    }

    private static void onRequestSuccess(ICommonRequestListener<BidResponse> listener, JSONObject rsp) {
        BidResponse response = JSON.parseObject(rsp.toString(), BidResponse.class);
        // A null parse result is reported as a failure, so onSuccess never receives null from this
        // path.
        if (response == null) {
            listener.onFail(StringDecryptor.decrypt(""));
            return;
        }
        listener.onSuccess(response);
    }

    private static void onRequestError(ICommonRequestListener<BidResponse> listener, VolleyError error) {
        listener.onFail(error.getMessage());
    }
}
