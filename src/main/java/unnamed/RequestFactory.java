package unnamed;

import java.util.Map;

import okhttp3.Request;

/** Makes the okhttp request of one call from what a builder was given. */
public abstract class RequestFactory {
    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    protected int id;

    protected RequestFactory(String url, Object tag, Map<String, String> params,
                             Map<String, String> headers, int id) {
        // The url is checked here, before any field is set.
        if (url == null) {
            ArgumentErrors.throwIllegalArgument("url can not be null.");
        }
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
    }

    /** Sets method, url and body on a builder that already holds the tag and headers. */
    protected abstract Request buildRequest(Request.Builder builder);

    /**
     * Builds a new request on every call. Headers are added in the map's iteration order, which is
     * insertion order when the map comes from RequestBuilder.
     */
    public Request createRequest(ResponseCallback callback) {
        // The tag and headers are set here, so a subclass only adds the method, url and body.
        Request.Builder builder = new Request.Builder().tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        return buildRequest(builder);
    }

    public Object getTag() {
        return tag;
    }

    public int getId() {
        return id;
    }
}
