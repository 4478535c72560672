package unnamed;

import okhttp3.MediaType;

/**
 * Builds a POST of one string body: {@code HttpRequestManager.newRequestConfig().url(u)
 * .content(s).mediaType(m).build()}; the media type defaults to text/plain.
 */
public class RequestConfig {
    private String url;
    private String content;
    /**
     * Left null when mediaType is never called.
     */
    private MediaType mediaType;

    public RequestConfig url(String url) {
        this.url = url;
        return this;
    }

    public RequestConfig content(String content) {
        this.content = content;
        return this;
    }

    public RequestConfig mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    /**
     * Each build makes a new call from the current values, so one builder can build several calls.
     */
    public HttpCall build() {
        return new HttpCall(new PostStringRequestFactory(url, content, mediaType));
    }
}
