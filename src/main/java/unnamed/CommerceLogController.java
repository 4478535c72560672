package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.polestar.core.adcore.core.AdCore;
import com.polestar.core.base.net.BaseNetController;
import com.polestar.core.base.net.NetSeverUtils;
import com.polestar.core.base.utils.log.LogUtils;

import org.json.JSONObject;

public class CommerceLogController extends BaseNetController {
    protected CommerceLogController() {
        super(AdCore.getContext());
    }

    private static class InstanceHolder {
        private static final CommerceLogController INSTANCE = new CommerceLogController();
    }

    public static CommerceLogController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void saveEvent(String key, String value, String source) {
        String url = getUrl("/log/event/save");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("eventName", key);

            if (!TextUtils.isEmpty(value)) {
                jsonObject.put("type", value);
            }
            jsonObject.put("virtualId", source);

            requestBuilder().Url(url).Json(jsonObject)
                    .Success(jsonResponse -> LogUtils.logd("xmscenesdk_privacy", "隐私弹窗统计调用成功"))
                    .Fail(e -> LogUtils.logd("xmscenesdk_privacy", "隐私弹窗统计调用失败" + e.getMessage()))
                    .Method(Request.Method.POST)
                    .build().request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getUrl(String api) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), api);
    }

    @Override
    protected String getFunName() {
        return "commerce_common_service";
    }
}
