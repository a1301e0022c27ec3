/*
 * Abstract result callback: subclasses must handle success and failure, while progress and finish
 * are optional no-op hooks.
 */
package com.zenrevel.music.http;

public abstract class HttpCallback<T> {

    public abstract void onSuccess(T t);

    public abstract void onFail(Exception e);

    public void onProgress(float progress) {
    }

    public void onFinish() {

    }

}
