/*
 * Collects a url, tag, id, headers and query params through chained setters, then wraps them in a
 * GetRequestFactory inside an HttpCall. Each setter returns the builder, so setters can be chained
 * in any order, and build can follow any subset of them. The header and param maps stay null until
 * the first add.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds a GET call: {@code HttpRequestManager.createRequestBuilder().url(u).build()}. */
public class RequestBuilder {
    private String url;
    private Object tag;
    private int id;
    private Map<String, String> headers;
    private Map<String, String> params;

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestBuilder id(int id) {
        this.id = id;
        return this;
    }

    /**
     * A repeated key replaces its earlier value, and the LinkedHashMap keeps keys in the order
     * they were first added.
     */
    public RequestBuilder addHeader(String key, String value) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, value);
        return this;
    }

    public RequestBuilder addParams(String key, String value) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, value);
        return this;
    }

    public HttpCall build() {
        // A null url is passed on as it is; RequestFactory's constructor is where it is rejected
        // through ArgumentErrors.throwIllegalArgument.
        return new HttpCall(new GetRequestFactory(url, tag, params, headers, id));
    }
}
