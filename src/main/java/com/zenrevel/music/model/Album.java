/*
 * Getter-only data holders for the web API's albums and album songs, so they carry just what the
 * JSON parse filled in.
 */
package com.zenrevel.music.model;

/**
 * An album of the web API's album answer; its songs come from album/songs as Song.
 */
public class Album {

    private String album_id;
    private String title;
    private String author;
    private String publishtime;
    private String pic_radio;

    /**
     * Sent as the "album_id" extra when an album row is tapped, and read back as the album songs
     * request's parameter.
     */
    public String getAlbum_id() {
        return album_id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getPic_radio() {
        return pic_radio;
    }

    public static class Song {

        private String song_id;
        private String title;
        private String author;

        /**
         * Passed to PlayService.prepare when a song's more button is tapped.
         */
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
}
