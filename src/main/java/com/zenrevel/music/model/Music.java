/*
 * Value holder for one playable song, filled either by this constructor or by parsing the web
 * API's song answer in PlayService.prepare.
 */
package com.zenrevel.music.model;

import java.io.Serializable;

/**
 * A song that PlayService can play: path is a file path or an audio URL. Serializable, so a list
 * of them travels in an Intent.
 */
public class Music implements Serializable {

    private String title;
    private String artist;
    private String path;
    /**
     * May be null: local files and Bmob rows without a picture have no cover.
     */
    private String coverPath;

    public Music(String title, String artist, String path, String coverPath) {
        this.title = title;
        this.artist = artist;
        this.path = path;
        this.coverPath = coverPath;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getPath() {
        return path;
    }

    public String getCoverPath() {
        return coverPath;
    }
}
