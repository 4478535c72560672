package unnamed;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class HttpRequestManager {
    private static volatile HttpRequestManager instance;
    private OkHttpClient client;
    private ExecutorProvider executorProvider;

    public HttpRequestManager(OkHttpClient okHttpClient) {
        if (okHttpClient == null) {
            this.client = new OkHttpClient();
        } else {
            this.client = okHttpClient;
        }
        this.executorProvider = ExecutorProvider.getInstance();
    }

    public static RequestBuilder createRequestBuilder() {
        return new RequestBuilder();
    }

    public static HttpRequestManager getDefaultInstance() {
        return getInstance(null);
    }

    public static HttpRequestManager getInstance(final OkHttpClient okHttpClient) {
        if (instance == null) {
            synchronized (HttpRequestManager.class) {
                if (instance == null) {
                    instance = new HttpRequestManager(okHttpClient);
                }
            }
        }
        return instance;
    }

    public static RequestConfig newRequestConfig() {
        return new RequestConfig();
    }

    public void execute(HttpCall httpCall, ResponseCallback responseCallback) {
        final ResponseCallback finalCallback = responseCallback == null ? ResponseCallback.DEFAULT : responseCallback;
        final int requestId = httpCall.getRequestFactory().getId();
        httpCall.getCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyFailure(call, e, finalCallback, requestId);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        notifyFailure(call, new IOException("Canceled!"), finalCallback, requestId);
                        return;
                    }
                    boolean isSuccess = finalCallback.validateResponse(response, requestId);
                    if (!isSuccess) {
                        notifyFailure(call,
                                new IOException("request failed , reponse's code is : " + response.code()),
                                finalCallback, requestId);
                        return;
                    }
                    final Object responseTransform = finalCallback.parseResponse(response, requestId);
                    notifySuccess(responseTransform, finalCallback, requestId);
                } catch (Exception e) {
                    notifyFailure(call, e, finalCallback, requestId);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    public Executor getExecutor() {
        return this.executorProvider.getExecutor();
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void notifyFailure(final Call call, final Exception e,
                              final ResponseCallback callback, final int requestId) {
        if (callback == null) {
            return;
        }
        this.executorProvider.execute(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, requestId);
                callback.onFinish(requestId);
            }
        });
    }

    public void notifySuccess(final Object object, final ResponseCallback callback, final int requestId) {
        if (callback == null) {
            return;
        }
        this.executorProvider.execute(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(object, requestId);
                callback.onFinish(requestId);
            }
        });
    }
}
