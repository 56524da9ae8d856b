/*
 * Stand-in for the Fast Android Networking library's request (see AndroidNetworking): a GET run
 * by OkHttp on its own threads, its body parsed there, the listener called on the main thread.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request request;

    ANRequest(Request request) {
        this.request = request;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        execute(new Parser() {
            @Override
            public void parse(String body) throws Exception {
                final JSONObject json = new JSONObject(body);
                new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(json));
            }
        }, listener::onError);
    }

    public <T> void getAsObject(Class<T> type, ParsedRequestListener<T> listener) {
        getAsParsed(type, listener);
    }

    public <T> void getAsObjectList(Class<T> type, ParsedRequestListener<List<T>> listener) {
        getAsParsed(TypeToken.getParameterized(List.class, type).getType(), listener);
    }

    private <T> void getAsParsed(final Type type, final ParsedRequestListener<T> listener) {
        execute(new Parser() {
            @Override
            public void parse(String body) {
                final T parsed = new Gson().fromJson(body, type);
                new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(parsed));
            }
        }, listener::onError);
    }

    private void execute(final Parser parser, final ErrorListener errorListener) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(new ANError(new Exception(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        // An error status gives an ANError holding just the message here, while
                        // the library's ANError also carries the status code and the response
                        // body.
                        fail(new ANError("HTTP " + response.code()));
                        return;
                    }
                    parser.parse(body);
                } catch (Exception e) {
                    fail(new ANError(e));
                } finally {
                    response.close();
                }
            }

            private void fail(final ANError error) {
                new Handler(Looper.getMainLooper()).post(() -> errorListener.onError(error));
            }
        });
    }

    interface Parser {
        void parse(String body) throws Exception;
    }

    interface ErrorListener {
        void onError(ANError error);
    }

    public static class GetRequestBuilder {

        private final Request.Builder builder;

        public GetRequestBuilder(String url) {
            builder = new Request.Builder().url(url);
        }

        public GetRequestBuilder addHeaders(String key, String value) {
            builder.addHeader(key, value);
            return this;
        }

        public ANRequest build() {
            return new ANRequest(builder.get().build());
        }
    }
}
