/*
 * Getter-only holder of one of today's songs; its song_id is what the today page passes to
 * PlayService.prepare to get a playable Music.
 */
package com.zenrevel.music.model;

/**
 * A song of the web API's today answer.
 */
public class TodayMusic {

    private String song_id;
    private String title;
    private String author;
    private String pic_big;

    public String getSong_id() {
        return song_id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPic_big() {
        return pic_big;
    }
}
