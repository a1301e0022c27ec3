/*
 * Callback that receives the position of the row whose more button was clicked.
 */
package com.zenrevel.music.adapter;

public interface OnMoreClickListener {
    public void onMoreClick(int position);
}
