/*
 * Builds a POST whose body is one string sent with the given media type. It carries no tag, params
 * or headers and uses id 0.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A POST whose body is one string. */
public class PostStringRequestFactory extends RequestFactory {
    private final String content;
    private final MediaType mediaType;

    public PostStringRequestFactory(String url, String content, MediaType mediaType) {
        super(url, null, null, null, 0);
        this.content = content;
        this.mediaType = mediaType;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        // RequestBody.create encodes content with the media type's charset, using UTF-8 when the
        // type names none or is null.
        return builder.url(url).post(RequestBody.create(content, mediaType)).build();
    }
}
