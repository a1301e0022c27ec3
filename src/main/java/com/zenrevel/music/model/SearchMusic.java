/*
 * Gson mapping for a song search reply, nested as result → song_info → song_list. Each level is a
 * static nested class whose annotated fields bind JSON keys to differently named Java fields. A
 * key missing from the JSON leaves its field null, so callers walking
 * getResult().getSongInfo().getSongList() must check each step. For example,
 * {"result":{"song_info":{"song_list":[{"title":"A","author":"B","song_id":"7"}]}}} gives a
 * one-song list with getSongname() "A", getArtistname() "B" and getSongid() "7".
 */
package com.zenrevel.music.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchMusic {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        /**
         * The JSON key song_info fills songInfo; without this annotation Gson would look for a key
         * named songInfo.
         */
        @SerializedName("song_info")
        private SongInfo songInfo;

        public SongInfo getSongInfo() {
            return songInfo;
        }

        public void setSongInfo(SongInfo songInfo) {
            this.songInfo = songInfo;
        }
    }

    public static class SongInfo {

        /**
         * A JSON array under song_list becomes a List of Song; an empty array gives an empty list,
         * and a missing key gives null.
         */
        @SerializedName("song_list")
        private List<Song> songList;

        public List<Song> getSongList() {
            return songList;
        }

        public void setSongList(List<Song> songList) {
            this.songList = songList;
        }
    }

    public static class Song {

        /**
         * Maps the JSON key title onto songname, so the getter name and the JSON key differ.
         */
        @SerializedName("title")
        private String songname;

        @SerializedName("author")
        private String artistname;

        /**
         * album_title and versions carry no annotation, so their JSON keys must match the field
         * names exactly.
         */
        private String album_title;

        private String versions;

        /**
         * The song id stays a string exactly as sent; it is never parsed into a number.
         */
        @SerializedName("song_id")
        private String songid;

        /**
         * Only the pic_small image key is mapped, so other picture sizes in the JSON are ignored.
         */
        @SerializedName("pic_small")
        private String songPic;


        public String getSongname() {
            return songname;
        }

        public void setSongname(String songname) {
            this.songname = songname;
        }

        public String getArtistname() {
            return artistname;
        }

        public String getVersions() {
            return versions;
        }

        public void setVersions(String versions) {
            this.versions = versions;
        }

        public String getAlbum_title() {
            return album_title;
        }

        public void setAlbum_title(String album_title) {
            this.album_title = album_title;
        }

        public void setArtistname(String artistname) {
            this.artistname = artistname;
        }

        public String getSongid() {
            return songid;
        }

        public String getSongPic() {
            return songPic;
        }

        public void setSongPic(String songPic) {
            this.songPic = songPic;
        }

        public void setSongid(String songid) {
            this.songid = songid;
        }
    }


}
