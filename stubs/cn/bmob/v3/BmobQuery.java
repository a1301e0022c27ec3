/*
 * Stand-in for the Bmob SDK (cn.bmob.v3), which no package registry serves: a query of the rows of
 * one class, asked of a Bmob-style REST server as GET <server>1/classes/<class>?order=<order>,
 * which answers {"results": [...]}.
 */
package cn.bmob.v3;

import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BmobQuery<T> {

    private static String serverUrl;
    private final Class<T> type;
    private String order;

    public BmobQuery(Class<T> type) {
        this.type = type;
    }

    /**
     * The server's base URL, ending in "/".
     */
    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    /**
     * A field name, "-" before it for descending.
     */
    public BmobQuery<T> order(String order) {
        this.order = order;
        return this;
    }

    public void findObjects(final FindListener<T> listener) {
        // No limit is sent, so every matching row comes back; a Bmob query returns 10 rows unless
        // setLimit asks for more.
        OkHttpUtils.GetBuilder builder = OkHttpUtils.get().url(serverUrl + "1/classes/" + type.getSimpleName());
        if (order != null) {
            builder.addParams("order", order);
        }
        builder.build().execute(new Callback<List<T>>() {
            @Override
            public List<T> parseNetworkResponse(Response response, int id) throws Exception {
                return new Gson().fromJson(JsonParser.parseString(response.body().string()).getAsJsonObject().get("results"),
                        TypeToken.getParameterized(List.class, type).getType());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                listener.done(null, e);
            }

            @Override
            public void onResponse(List<T> response, int id) {
                listener.done(response, null);
            }
        });
    }
}
