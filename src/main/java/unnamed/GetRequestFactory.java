/*
 * Builds a GET request for the stored url, appending each entry of params as a query parameter.
 * The url keeps any query it already has. With null params the url is used unchanged.
 */
package unnamed;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** A GET; the params go into the query. */
public class GetRequestFactory extends RequestFactory {

    public GetRequestFactory(String url, Object tag, Map<String, String> params,
                             Map<String, String> headers, int id) {
        super(url, tag, params, headers, id);
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        // HttpUrl.get throws IllegalArgumentException when url is not a valid http or https URL.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // addQueryParameter percent-encodes the key and value and appends them, so a key
                // repeated here becomes a second parameter rather than replacing the first.
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.url(urlBuilder.build()).get().build();
    }
}
