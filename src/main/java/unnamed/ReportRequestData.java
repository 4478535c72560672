package unnamed;

import java.util.Map;

/** What the app reports: the device's ids and its collected data. */
public class ReportRequestData {
    public String os;
    public String rpcVersion;
    public String apdid;
    /**
     * Handed to the gateway request as it is, without a copy.
     */
    public Map<String, String> dataMap;
}
