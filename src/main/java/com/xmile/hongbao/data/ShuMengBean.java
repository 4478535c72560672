package com.xmile.hongbao.data;

import java.util.List;

/** A risk query's reply: {@code {"success":b,"code":n,"data":[{"indicatorCode","indicatorValue"}]}}. */
public class ShuMengBean {

    private boolean success;
    private int code;
    private List<DataDTO> data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    /** One indicator result, as in {@link SafeQureyResultBean}. */
    public static class DataDTO extends SafeQureyResultBean {
    }
}
