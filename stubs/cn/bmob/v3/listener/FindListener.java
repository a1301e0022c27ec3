/*
 * Stand-in for the Bmob SDK (cn.bmob.v3), which no package registry serves: the answer to a
 * BmobQuery, on the main thread; e is null when the rows came.
 */
package cn.bmob.v3.listener;

import java.util.List;

public abstract class FindListener<T> {

    /**
     * e is a plain Exception here; Bmob passes a BmobException.
     */
    public abstract void done(List<T> list, Exception e);
}
