package unnamed;

/** The gateway's answer to a report, as the app reads it. */
public class ReportResponse {
    /**
     * false and null by default, which is also what a report with no gateway result returns.
     */
    public boolean success;
    public String resultCode;
    public String apdid;
    public String token;
}
