package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 执行http请求操作
 */
public class HttpCall {

    private RequestFactory requestFactory;

    private long connectTimeout;

    private long readTimeout;

    private long writeTimeout;

    private OkHttpClient client;

    private Call call;
    private Request request;

    public HttpCall(RequestFactory requestFactory){
        this.requestFactory = requestFactory;
    }

    private Request buildRequest(ResponseCallback callback) {
        return requestFactory.createRequest(callback);
    }

    public Call newCall(ResponseCallback callback) {
        request = buildRequest(callback);

        // 判断有无需要自定义超时或等待时间, 若超时时间<=0, 使用默认值10s
        if(readTimeout > 0 || writeTimeout > 0 || connectTimeout > 0) {
            readTimeout = (readTimeout > 0) ? readTimeout : 10000L;
            writeTimeout = (writeTimeout > 0) ? writeTimeout : 10000L;
            connectTimeout = (connectTimeout > 0) ? connectTimeout : 10000L;

            OkHttpClient.Builder builder = HttpRequestManager.getDefaultInstance().getClient().newBuilder()
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);

            client = builder.build();
            call = client.newCall(request);
        } else {
            call = HttpRequestManager.getDefaultInstance().getClient().newCall(request);
        }
        return call;
    }

    public void enqueue(ResponseCallback callback){

        newCall(callback);


        if(callback != null) {
            callback.onRequestCreated(request, getRequestFactory().getTag());
        }
        HttpRequestManager.getDefaultInstance().execute(this,callback);

    }

    public Call getCall() {
        return call;
    }

    public RequestFactory getRequestFactory() {
        return requestFactory;
    }

}
