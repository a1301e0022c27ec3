/*
 * Lets a list hand a click back as the row's data, typed T, with its position.
 */
package com.zenrevel.music.utils;

/**
 * Click callbacks for a row: the row itself, or one of its views, named by viewId.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T data, int position);

    void onSubItemClick(T data, int position, int viewId);
}
