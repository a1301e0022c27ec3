/*
 * Reports a song's preparation: started, succeeded with the music, or failed.
 */
package com.zenrevel.music.listener;

import com.zenrevel.music.model.Music;

public interface PrepareMusicListener {
    void onSuccess(Music music);
    void onPrepare();
    void onFail();
}
