/*
 * Builds one shared reporter whose static service is created from the first non-null context and
 * device id. report converts the caller's data into a request, sends it through that service and
 * converts the reply back. logCollect hands log text straight to the same service.
 */
package unnamed;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class AlipayDataReporter implements ReportClient {

    public static ReportClient instance;
    public static ReportService reportService;

    /**
     * Returns null for a null context. Later calls reuse the first instance and ignore their own
     * device id.
     */
    public static ReportClient getInstance(Context instance,String deviceId) {
        if (instance == null) {
            return null;
        } else {
            if (AlipayDataReporter.instance == null) {
                reportService = ReportClientFactory.create(instance,deviceId);
                AlipayDataReporter.instance = new AlipayDataReporter();
            }
            return AlipayDataReporter.instance;
        }
    }

    @Override
    public ReportResponse report(ReportRequestData reportRequestData) throws InterruptedException {
        DataReportRequest request = ReportConverter.toRequest(reportRequestData);
        return ReportConverter.toResponse(reportService.send(request));
    }

    @Override
    public boolean logCollect(String collectLog) throws JSONException {
        return reportService.logCollect(collectLog);
    }
}
