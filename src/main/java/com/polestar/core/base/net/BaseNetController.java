package com.polestar.core.base.net;

import android.content.Context;

import org.json.JSONObject;

/** Base of the SDK's server calls: one service ({@link #getFunName()}) on the SDK's host. */
public abstract class BaseNetController {

    protected Context mContext;

    protected BaseNetController(Context context) {
        mContext = context;
    }

    protected abstract String getFunName();

    protected String getUrl(String api) {
        // The api supplies its own leading slash: funName "fun" and api "/list" give
        // host/fun/list.
        return NetSeverUtils.getUrl(NetSeverUtils.getHost(), getFunName(), api);
    }

    protected NetRequest.Builder<JSONObject> requestBuilder() {
        return new NetRequest.Builder<>(NetRequest::new);
    }
}
