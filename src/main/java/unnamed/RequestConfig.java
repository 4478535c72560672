package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;

/**
 * Builds a POST of one string body: {@code HttpRequestManager.newRequestConfig().url(u)
 * .content(s).mediaType(m).build()}; the media type defaults to text/plain.
 */
public class RequestConfig {
    private String url;
    private Object tag;
    private int id;
    private Map<String, String> headers;
    private String content;
    private MediaType mediaType;

    public RequestConfig url(String url) {
        this.url = url;
        return this;
    }

    public RequestConfig tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestConfig id(int id) {
        this.id = id;
        return this;
    }

    public RequestConfig addHeader(String key, String value) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, value);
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

    public PostStringCall build() {
        return new PostStringCall(new PostStringRequestFactory(url, tag, headers, id, content, mediaType));
    }
}
