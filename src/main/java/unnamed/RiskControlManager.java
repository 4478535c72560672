/*
 * Holds process-wide device risk flags and indicator results fetched from a remote indicator query
 * service. queryRiskIndicators signs a request for a fixed set of indicator codes, posts it as
 * JSON, and maps each returned value onto boolean flags that the getters expose. A non-"0" value
 * for 11001 also sends a tracking event and can open UpdateActivity when the game config enables
 * it. reportTongdun and queryIndicators query another set of codes, store the returned list in
 * safeQueryResults (replacing or merging it) and track each non-empty result. All state lives in
 * the singleton, and every flag keeps its default until a response arrives.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xmile.hongbao.data.SafeQueryBean;
import com.xmile.hongbao.data.SafeQureyResultBean;
import com.xmile.hongbao.data.ShuMengBean;
import com.xmile.hongbao.data.VersionConfig;
import com.xmile.hongbao.def.AppConfigDef;
import com.xmile.hongbao.utils.AppLog;
import com.xmile.hongbao.utils.SignUtils;
import com.xmile.hongbao.view.UpdateActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

//全局风险管理单例
public class RiskControlManager {

    private static RiskControlManager instance;
    /**
     * Starts empty and is later replaced whole or merged by queryIndicators; getSafeQueryResults
     * hands out this same list.
     */
    private List<SafeQureyResultBean> safeQueryResults;

    // 是否是风险用户
    private boolean riskUser = false;
    //是否允许使用，true可以玩，false不允许
    private boolean allowed = true;
    //是否疑似恶意设备，true表示设备存在风险
    private boolean unsafeDevice = false;
    //是否高风险地区或地址
    private boolean highRiskLocation = false;
    //是否为模拟器，true为模拟器，false则是真机
    private boolean emulator = false;
    //是否rooted设备
    private boolean rooted = false;

    private String allianceUrl = AppConfigDef.gameServerUrl + "security/alliance";

    private String pendingToken = "";
    private String pendingSignature = "";


    /**
     * Starting with an empty list lets queryIndicators take the replace branch on the first
     * response.
     */
    private RiskControlManager() {
        safeQueryResults = new ArrayList<>();
    }

    /**
     * The instance is created on the first call and reused for the rest of the process.
     */
    public static RiskControlManager getInstance() {
        if (instance == null) {
            instance = new RiskControlManager();
        }
        return instance;
    }


    /**
     * Skips null beans and beans with an empty value. Otherwise it tracks event "TongdunUser" with
     * isDanger set to the indicator value and reason set to the indicator code.
     */
    private void reportTongdunResult(SafeQureyResultBean bean) {
        try {
            if (bean == null || TextUtils.isEmpty(bean.getIndicatorValue())) {
                return;
            }
            JSONObject params = new JSONObject();
            params.put("isDanger", bean.getIndicatorValue());
            params.put("reason", bean.getIndicatorCode());
            StatisticsUtils.track("TongdunUser", params);


        } catch (JSONException ex) {
            AppLog.info(ex.getMessage());
        }
    }


    /**
     * A longer new list replaces the stored one outright. Otherwise each new result overwrites
     * every stored entry with the same code, and codes not already stored are dropped. For
     * example, stored [A,B,C] with new [B'] becomes [A,B',C], while new [D] leaves the stored list
     * unchanged.
     */
    private void mergeIndicators(List<SafeQureyResultBean> newResults) {

        if (newResults.size() > safeQueryResults.size()) {
            safeQueryResults = newResults;
        } else {
            for (SafeQureyResultBean result : newResults) {
                for (int i = 0; i < safeQueryResults.size(); i++) {
                    if (result.getIndicatorCode().equals(safeQueryResults.get(i).getIndicatorCode())) {
                        safeQueryResults.set(i, result);
                    }
                }
            }
        }
    }


    /**
     * 违规用户21001  整体结果，否决代表不允许操作应用
     * 风险地区11006
     * 风险设备11005
     * 模拟器11004
     * root11003
     */
    public void queryRiskIndicators(Context context) {

        // 11001 is queried as well as the documented codes, and it is what drives riskUser below.
        final String[] indicatorCodes = {"11001", "21001", "11006", "11005", "11004", "11003"};

        // The same millisecond timestamp goes into the body and into the signed string
        // "prdId=<gameId>&deviceId=<id>&timestamp=<ms>", which SignUtils signs with
        // AppConfigDef.sk.
        Long timestamp = System.currentTimeMillis();
        String deviceId = AppDataManager.getInstance().getDeviceId();
        SafeQueryBean safeQueryBean = new SafeQueryBean();
        SafeQueryBean.DataDTO queryData = new SafeQueryBean.DataDTO(AppConfigDef.ak, deviceId, indicatorCodes, AppConfigDef.gameId,
                SignUtils.sign(AppConfigDef.sk, "prdId=" + AppConfigDef.gameId + "&deviceId=" + deviceId + "&timestamp=" + timestamp), timestamp);
        safeQueryBean.setData(queryData);

        Gson gson = new Gson();
        String data = gson.toJson(safeQueryBean);
        AppLog.debug("风控查询参数:" + data);
        // Posted as JSON to serverUrl() plus the indicator path. On error the failure is only
        // logged, and every flag keeps its previous value.
        HttpRequestManager.newRequestConfig().url(AppConfigDef.serverUrl() + "/commerce_developer_service/api/indicator/queryIndicator").content(data).mediaType(MediaType.parse("application/json; charset=utf-8")).build().enqueue(new TextResponseCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                AppLog.debug("数盟 onError:" + e.getMessage());

            }

            @Override
            public void onResponse(String s, int i) {

                // Results are applied only when the parsed body reports success and code 0; any
                // other response is ignored.
                ShuMengBean shuMengBean = new Gson().fromJson(s, ShuMengBean.class);
                AppLog.debug("数盟 onResponse:" + s);

                if (shuMengBean != null) {
                    if (shuMengBean.isSuccess() && shuMengBean.getCode() == 0) {
                        // A null entry or an empty value is skipped.
                        for (ShuMengBean.DataDTO dataDTO : shuMengBean.getData()) {
                            if (dataDTO == null) {
                                continue;
                            }
                            if (TextUtils.isEmpty(dataDTO.getIndicatorValue())) {
                                continue;
                            }
                            // Codes not listed below fall to default and change nothing.
                            switch (dataDTO.getIndicatorCode()) {
                                case "11001":
                                    // Any value other than "0" marks the user as risky; "0" clears
                                    // the flag.
                                    if (!dataDTO.getIndicatorValue().equals("0")) {
                                        AppLog.info("风险用户给我出去 O(∩_∩)O~");
                                        riskUser = true;
                                        try {
                                            // The user is sent out only when the game config has
                                            // shumeng_switch equal to "1" and contains
                                            // out_game_config. In that case the config string
                                            // becomes a VersionConfig and is passed to
                                            // UpdateActivity under IntentKeys.VERSION_CONFIG;
                                            // otherwise the user stays and only a log line is
                                            // written.
                                            if (AppDataManager.getInstance().getGameConfig(null) != null && AppDataManager.getInstance().getGameConfig(null).has("shumeng_switch")
                                                    && AppDataManager.getInstance().getGameConfig(null).getString("shumeng_switch").equals("1")
                                                    && AppDataManager.getInstance().getGameConfig(null).has("out_game_config")) {
                                                // 走出游戏的逻辑
                                                try {
                                                    String config = AppDataManager.getInstance().getGameConfig(null).getString("out_game_config");
                                                    VersionConfig versionConfig = new Gson().fromJson(config, VersionConfig.class);
                                                    AppLog.info(versionConfig.toString());
                                                    context.startActivity(new Intent(context, UpdateActivity.class).putExtra(IntentKeys.VERSION_CONFIG, versionConfig));
                                                } catch (JSONException e) {
                                                    AppLog.info("json配置错误：" + e.getMessage());
                                                }
                                            } else {
                                                AppLog.info("由于没有配置导出游戏，放你进游戏！");
                                            }
                                        } catch (JSONException jsonException) {
                                            jsonException.printStackTrace();
                                        }

                                    } else {
                                        riskUser = false;
                                    }

                                    // The tracked shumeng_result is "false" for "0" and "true"
                                    // otherwise. shumeng_reason, the value plus a trailing space,
                                    // is added only in the risky case.
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("shumeng_result", dataDTO.getIndicatorValue().equals("0") ? "false" : "true" + "");
                                        if (!dataDTO.getIndicatorValue().equals("0")) {
                                            jsonObject.put("shumeng_reason", dataDTO.getIndicatorValue() + " ");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    StatisticsUtils.track(StatisticsEvents.SHUMENG_CHECK, jsonObject);

                                    break;
                                case "21001":
                                    // Only an exact "1" disallows use; any other non-empty value,
                                    // such as "0" or "2", sets allowed back to true.
                                    if (dataDTO.getIndicatorValue() != null && dataDTO.getIndicatorValue().equals("1")) {
                                        allowed = false;
                                    } else {
                                        allowed = true;
                                    }
                                    break;
                                case "11005":
                                    // These four flags are true only for an exact "1" and are
                                    // reset to false by any other value.
                                    unsafeDevice = dataDTO.getIndicatorValue().equals("1");
                                    break;
                                case "11006":
                                    highRiskLocation = dataDTO.getIndicatorValue().equals("1");
                                    break;
                                case "11004":
                                    emulator = dataDTO.getIndicatorValue().equals("1");
                                    break;
                                case "11003":
                                    rooted = dataDTO.getIndicatorValue().equals("1");
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        });

    }


    /**
     * Returns the live list rather than a copy, so callers see later replacements only if they
     * call again.
     */
    public List<SafeQureyResultBean> getSafeQueryResults() {
        return safeQueryResults;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public boolean isUnsafeDevice() {
        return unsafeDevice;
    }

    public boolean isHighRiskLocation() {
        return highRiskLocation;
    }

    public boolean isEmulator() {
        return emulator;
    }

    public boolean isRooted() {
        return rooted;
    }

    public boolean isRiskUser() {
        return riskUser;
    }


    public void reportTongdun() {
        // 27 codes in total: 11301 to 11329, without 11321 and 11324.
        final String tongdunCode[] = {"11301", "11302", "11303", "11304", "11305",
                "11306", "11307", "11308", "11309", "11310",
                "11311", "11312", "11313", "11314", "11315",
                "11316", "11317", "11318", "11319", "11320",
                "11322", "11323", "11325", "11326", "11327",
                "11328", "11329"};
        AppLog.debug("reportTongdun");
        queryIndicators(tongdunCode);
    }

    /**
     * Builds the same signed body as queryRiskIndicators. Unlike that method, it returns without
     * sending anything when deviceId is empty, after the body has already been built and logged.
     */
    public void queryIndicators(String[] indicatorCodes) {
        Long timestamp = System.currentTimeMillis();
        String deviceId = AppDataManager.getInstance().getDeviceId();
        SafeQueryBean safeQueryBean = new SafeQueryBean();
        SafeQueryBean.DataDTO queryData = new SafeQueryBean.DataDTO(AppConfigDef.ak, deviceId, indicatorCodes, AppConfigDef.gameId,
                SignUtils.sign(AppConfigDef.sk, "prdId=" + AppConfigDef.gameId + "&deviceId=" + deviceId + "&timestamp=" + timestamp), timestamp);
        safeQueryBean.setData(queryData);

        Gson gson = new Gson();
        String data = gson.toJson(safeQueryBean);
        AppLog.debug("风控查询参数:" + data);
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        HttpRequestManager.newRequestConfig().url(AppConfigDef.serverUrl() + "/commerce_developer_service/api/indicator/queryIndicator").content(data).mediaType(MediaType.parse("application/json; charset=utf-8")).build().enqueue(new TextResponseCallback() {
            @Override
            public void onResponse(String response, int id) {
                AppLog.debug("数美：" + response);
                try {
                    // A result is applied only when code is 0 and success is true; the data field
                    // is then read as a string and parsed into a list.
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("code")) {
                        if (jsonObject.getInt("code") == 0) {
                            if (jsonObject.has("success") && jsonObject.getBoolean("success")) {
                                String dataStr = jsonObject.getString("data");
                                Type listType = new TypeToken<ArrayList<SafeQureyResultBean>>() {
                                }.getType();
                                List<SafeQureyResultBean> safes = new Gson().fromJson(dataStr, listType);
                                // An empty stored list is replaced by this response; otherwise the
                                // new results are merged in.
                                if (safeQueryResults == null || safeQueryResults.size() == 0) {
                                    safeQueryResults = safes;
                                } else {
                                    //如果有新设置，则merge
                                    mergeIndicators(safes);
                                }
                                // Every returned bean is tracked, including ones the merge dropped
                                // from the stored list.
                                if (safes != null && safes.size() > 0) {
                                    for (SafeQureyResultBean bean : safes) {
                                        reportTongdunResult(bean);
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }

            }

            // Network errors are ignored, and the stored results stay as they were.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }
}
