/*
 * Getter-only holder of one song list; its listid is sent to MusicListActivity, which then loads
 * that list's songs page by page.
 */
package com.zenrevel.music.model;

/**
 * A song list of the web API's songlist answer.
 */
public class SongList {

    private String listid;
    private String title;
    private String tag;
    private String pic_300;

    public String getListid() {
        return listid;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getPic_300() {
        return pic_300;
    }
}
