package unnamed;

import java.util.Map;

/** What the app reports: the device's ids and its collected data. */
public class ReportRequestData {
    public String os;
    public String rpcVersion;
    public String bizType;
    public String apdid;
    public String token;
    public String umidToken;
    public String dynamicKey;
    public Map<String, String> dataMap;
}
