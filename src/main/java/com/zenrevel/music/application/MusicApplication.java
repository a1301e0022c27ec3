/*
 * Application class that keeps a static application context for code running outside any activity,
 * and points the Bmob SDK at the configured server.
 */
package com.zenrevel.music.application;

import android.app.Application;
import android.content.Context;

import com.zenrevel.music.R;

import cn.bmob.v3.BmobQuery;

public class MusicApplication extends Application {

    /**
     * The application context, set as soon as it has one: Robolectric builds the manifest's
     * receivers, whose fields read it, before onCreate.
     */
    public static Context CONTEXT;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        CONTEXT = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate so it is in place before any fragment's BmobQuery runs.
        BmobQuery.setServerUrl(getString(R.string.bmob_url));
    }
}
