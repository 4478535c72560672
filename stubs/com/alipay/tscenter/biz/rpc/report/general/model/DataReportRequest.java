/*
 * Stand-in for the Alipay security SDK's device-data report request (the report gateway's RPC
 * model); only the fields the app's report converter fills.
 */
package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.Map;

public class DataReportRequest {
    public String os;
    public String rpcVersion;
    public String bizType;
    public Map<String, String> bizData;
    public Map<String, String> deviceData;
}
