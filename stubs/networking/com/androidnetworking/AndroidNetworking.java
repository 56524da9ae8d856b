/*
 * Stand-in for the Fast Android Networking library, which is not served: only the members the app
 * calls, handing the HTTP work to OkHttp and the parsing to Gson, answering on the main thread.
 */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
