/*
 * Maps between the app's report types and the gateway's model. toRequest copies the system fields,
 * fixes bizType at "1" and wraps apdid in bizData. toResponse copies the outcome fields and, when
 * present, apdid and token from resultData.
 */
package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.util.HashMap;
import java.util.Map;

/** Turns the app's report into the gateway's request, and the gateway's reply into the app's answer. */
public class ReportConverter {

    public static DataReportRequest toRequest(ReportRequestData data) {
        DataReportRequest request = new DataReportRequest();
        request.os = data.os;
        request.rpcVersion = data.rpcVersion;
        request.bizType = "1";
        Map<String, String> bizData = new HashMap<>();
        bizData.put("apdid", data.apdid);
        request.bizData = bizData;
        // The request shares this map with data by reference, so changes made to dataMap before
        // sending also appear in the request.
        request.deviceData = data.dataMap;
        return request;
    }

    public static ReportResponse toResponse(DataReportResult result) {
        ReportResponse response = new ReportResponse();
        // A null result yields a ReportResponse with all fields at their defaults rather than
        // null.
        if (result == null) {
            return response;
        }
        response.success = result.success;
        response.resultCode = result.resultCode;
        Map<String, String> resultData = result.resultData;
        // Without resultData, apdid and token stay unset; a key missing from the map also leaves
        // its field null.
        if (resultData != null) {
            response.apdid = resultData.get("apdid");
            response.token = resultData.get("token");
        }
        return response;
    }
}
