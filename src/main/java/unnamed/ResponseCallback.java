package unnamed;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hears one request: created on the caller's thread, parsed on the OkHttp thread, and told the
 * result (onSuccess or onError, then onFinish) on ExecutorProvider's thread.
 */
public abstract class ResponseCallback<T> {

    public void onRequestCreated(Request request, Object tag) {
    }

    /**
     * Override this to accept other statuses. By default only 200 to 299 count as success.
     */
    public boolean validateResponse(Response response, int id) {
        return response.isSuccessful();
    }

    /**
     * Runs on the OkHttp thread, so it may block while it reads the body.
     */
    public abstract T parseResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onSuccess(T response, int id);

    /**
     * Empty by default. Override it for work that must run whatever the result.
     */
    public void onFinish(int id) {
    }

    /** Used when a caller passes no callback: hears everything, does nothing. */
    public static ResponseCallback DEFAULT = new ResponseCallback() {
        @Override
        public Object parseResponse(Response response, int id) {
            // onSuccess then receives null, and the body is never read.
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onSuccess(Object response, int id) {
        }
    };
}
