package unnamed;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringResponseParser extends ResponseCallback<String> {
    @Override
    public String parseResponse(final Response response, final int id) throws IOException {
        return response.body().string();
    }
}
