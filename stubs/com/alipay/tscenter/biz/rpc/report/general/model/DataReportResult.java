/*
 * Stand-in for the Alipay security SDK's device-data report reply (the report gateway's RPC model);
 * only the fields the app's report converter reads.
 */
package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.Map;

public class DataReportResult {
    public boolean success;
    public String resultCode;
    public Map<String, String> resultData;
}
