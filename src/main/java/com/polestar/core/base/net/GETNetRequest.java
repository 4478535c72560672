package com.polestar.core.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

/** A plain GET whose answer is the body as text (win and loss notices). */
public class GETNetRequest extends NetRequest<String> {

    public static Builder<String> requestBuilder(Context context) {
        return new Builder<>(GETNetRequest::new);
    }

    @Override
    protected Request<?> createRequest() {
        // The body arrives as text. With this queue, volley delivers success and fail on the main
        // thread.
        return new StringRequest(Request.Method.GET, url, success, fail);
    }
}
