package com.zenrevel.music.service;

import com.zenrevel.music.model.Music;

/**
 * 播放器事件监听
 *
 */
public interface OnPlayerEventListener {

    /**
     * 切换歌曲
     */
    void onChange(Music music);

    /**
     * None of the callbacks has a default, so implementers must define all seven, this one
     * included.
     */
    void onTimer(long time);

    /**
     * 暂停播放
     */
    void onPlayerPause();

    /**
     * 继续播放
     */
    void onPlayerResume();

    /**
     * 发布进度
     *
     * @param progress
     */
    void onPublish(int progress);

    /**
     * 缓冲更新
     *
     * @param percent
     */
    void onBufferingUpdate(int percent);

    /**
     * 音乐列表更新
     */
    void onMusicListUpdate();

}
