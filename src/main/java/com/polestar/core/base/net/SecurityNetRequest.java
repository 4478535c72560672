package com.polestar.core.base.net;

import android.content.Context;

import org.json.JSONObject;

/** A JSON request to the SDK's ad server. */
public class SecurityNetRequest extends NetRequest<JSONObject> {

    public static Builder<JSONObject> requestBuilder(Context context) {
        // Builds a JSON request, with NetRequest's defaults of GET and no body.
        return new Builder<>(SecurityNetRequest::new);
    }
}
