/*
 * Turns an OkHttp response into an object of a chosen class for the request library's callback
 * chain. The constructor fixes the target class and one Gson instance, and parseNetworkResponse
 * uses both for each response.
 */
package com.zenrevel.music.http;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class JsonCallback<T> extends Callback<T> {

    private Gson mGson;
    private Class<T> mClass;

    public JsonCallback(Class<T> clazz) {
        mClass = clazz;
        mGson = new Gson();
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        T result = null;
        try {
            // Reading the body as a string consumes the OkHttp response body, so it can be read
            // only once here.
            String json = response.body().string();
            result = mGson.fromJson(json,mClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
