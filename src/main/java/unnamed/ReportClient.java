package unnamed;

import org.json.JSONException;

/** The device-data report as the app sees it. */
public interface ReportClient {

    /**
     * Declared to throw InterruptedException, so a caller must handle being interrupted while it
     * waits for the reply.
     */
    ReportResponse report(ReportRequestData reportRequestData) throws InterruptedException;

    boolean logCollect(String collectLog) throws JSONException;
}
