/*
 * Builds and sends one HTTP request on a single shared volley queue. A Builder fills in the url,
 * body, method and the two listeners, and build returns the request. request() then adds it to the
 * queue, and volley delivers answers on the main thread. Subclasses change the volley request type
 * by overriding createRequest.
 */
package com.polestar.core.base.net;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;

import org.json.JSONObject;

import java.util.function.Supplier;

/** A request to the SDK's servers on volley; answers come back on the main thread. */
public class NetRequest<T> {

    /**
     * Created lazily by queue() and shared by every NetRequest and subclass in the process.
     */
    private static RequestQueue queue;

    protected String url;
    protected JSONObject json;
    protected int method = Request.Method.GET;
    protected Response.Listener<T> success;
    protected Response.ErrorListener fail;

    public void request() {
        queue().add(createRequest());
    }

    @SuppressWarnings("unchecked")
    protected Request<?> createRequest() {
        // The cast assumes T is JSONObject. A subclass with another T overrides this method, as
        // GETNetRequest does with a StringRequest.
        return new JsonObjectRequest(method, url, json, (Response.Listener<JSONObject>) success, fail);
    }

    private static synchronized RequestQueue queue() {
        if (queue == null) {
            // NoCache sends every request to the network. start() launches the queue's dispatcher
            // threads; requests added to a queue that was never started would not run.
            queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }

    public static class Builder<T> {
        private final NetRequest<T> request;

        protected Builder(Supplier<NetRequest<T>> factory) {
            // The supplier lets each subclass's static requestBuilder fill a request of its own
            // class through the same builder.
            request = factory.get();
        }

        public Builder<T> Url(String url) {
            request.url = url;
            return this;
        }

        public Builder<T> Json(JSONObject json) {
            request.json = json;
            return this;
        }

        public Builder<T> Method(int method) {
            request.method = method;
            return this;
        }

        public Builder<T> Success(Response.Listener<T> listener) {
            request.success = listener;
            return this;
        }

        public Builder<T> Fail(Response.ErrorListener listener) {
            request.fail = listener;
            return this;
        }

        public NetRequest<T> build() {
            return request;
        }
    }
}
