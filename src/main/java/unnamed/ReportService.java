package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

/** The report gateway's two calls: the device-data report and the log collection. */
public interface ReportService {

    /**
     * The factory's implementation returns null when the gateway cannot be reached or answers an
     * error.
     */
    DataReportResult send(DataReportRequest request);

    boolean logCollect(String collectLog) throws JSONException;
}
