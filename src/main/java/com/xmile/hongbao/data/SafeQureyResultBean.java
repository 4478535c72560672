package com.xmile.hongbao.data;

/** One indicator result of a risk query's reply. */
public class SafeQureyResultBean {

    private String indicatorCode;
    private String indicatorValue;

    public String getIndicatorCode() {
        return indicatorCode;
    }

    public String getIndicatorValue() {
        return indicatorValue;
    }
}
