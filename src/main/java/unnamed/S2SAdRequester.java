package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.polestar.core.adcore.core.AdCore;
import com.polestar.core.base.net.BaseNetController;
import com.polestar.core.base.net.ICommonRequestListener;
import com.polestar.core.base.net.NetSeverUtils;
import com.polestar.core.base.net.SecurityNetRequest;
import com.polestar.core.csjcore.bidding.entry.S2SRequest;
import com.polestar.core.csjcore.bidding.entry.S2SResultResponse;

import java.util.ArrayList;

import org.json.JSONObject;

/*   server to server 请求   */
public final class S2SAdRequester extends BaseNetController {
    public static S2SAdRequester getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private S2SAdRequester() {
        super(AdCore.getContext());
    }

    @Override
    protected String getFunName() {
        return null;
    }

    public final void requestS2S(String token, String adPosId, String sceneId, ICommonRequestListener<S2SResultResponse> listener){
        /* 请求体 */
        S2SRequest request = new S2SRequest();
        request.sdkToken = token;
        request.adsLots = new ArrayList<>();
        request.adsLots.add(StringDecryptor.decrypt("") + AdCore.getProductId()
                + StringDecryptor.decrypt("") + adPosId + StringDecryptor.decrypt("") + sceneId);
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost(),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""));

        try {
            JSONObject object = new JSONObject(JSON.toJSONString(request));

            SecurityNetRequest.requestBuilder(mContext)
                    .Url(url).Json(object).Method(Request.Method.POST)
                    .Success(rsp -> onRequestSuccess(listener, rsp)).Fail(error -> onRequestError(listener, error))
                    .build().request();
        } catch (Exception ignored){
        }
    }

    private static class SingletonHolder {
        private static final S2SAdRequester INSTANCE = new S2SAdRequester();
    }

    private static void onRequestSuccess(ICommonRequestListener listener, JSONObject rsp) {

        S2SResultResponse response = JSON.parseObject(rsp.toString(), S2SResultResponse.class);
        if(response == null){
            listener.onFail(StringDecryptor.decrypt(""));
            return;
        }
        listener.onSuccess(response);
    }

    private static void onRequestError(ICommonRequestListener listener,  VolleyError error) {
        listener.onFail(error.getMessage());
    }
}
