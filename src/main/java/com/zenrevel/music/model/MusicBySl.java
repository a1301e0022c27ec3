/*
 * Getter-only holder of one song-list song; its song_id goes to PlayService.prepare when the row's
 * more button is tapped.
 */
package com.zenrevel.music.model;

/**
 * A song of one song list, from the web API's songlist/songs answer.
 */
public class MusicBySl {

    private String song_id;
    private String title;
    private String author;

    public String getSong_id() {
        return song_id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }
}
