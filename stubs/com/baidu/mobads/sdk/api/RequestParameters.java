/* Stand-in for the Baidu SDK's request parameters (com.baidu.mobads.sdk.api.RequestParameters). */
package com.baidu.mobads.sdk.api;

public class RequestParameters {

    private RequestParameters() {
    }

    public static class Builder {
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
