/*
 * Bmob cloud data object for one song. It holds text metadata, a listen counter, an owner id, and
 * three BmobFile references for the audio, the cover picture and the lyrics. Every field is
 * reached only through plain getters and setters, so Bmob can map it to and from its stored
 * columns.
 */
package com.zenrevel.music.model;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

public class BmobMusic extends BmobObject {

    private String title;//单曲名称
    private String album_title;
    private String artist_name;
    /**
     * The play time is kept as free text, not as a number of milliseconds.
     */
    private String playTime;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int type;
    /**
     * Starts false on every new instance and only changes through setSelect.
     */
    private boolean isSelect = false;
    /**
     * A boxed Integer, unlike type, so it is null until a value is set or loaded; callers that
     * unbox it must handle null.
     */
    private Integer listen_count;
    /**
     * The owner id is an opaque string that this class never checks.
     */
    private String uId;
    /**
     * The audio file is a BmobFile reference rather than a plain URL string, as are pic and
     * lrc_link below.
     */
    private BmobFile music_link;
    private BmobFile pic;
    private BmobFile lrc_link;

    public BmobFile getPic() {
        return pic;
    }

    public void setPic(BmobFile pic) {
        this.pic = pic;
    }

    public BmobFile getMusic_link() {
        return music_link;
    }

    public void setMusic_link(BmobFile music_link) {
        this.music_link = music_link;
    }

    public BmobFile getLrc_link() {
        return lrc_link;
    }

    public void setLrc_link(BmobFile lrc_link) {
        this.lrc_link = lrc_link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public String getArtist_name() {
        return artist_name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public Integer getListen_count() {
        return listen_count;
    }

    public void setListen_count(Integer listen_count) {
        this.listen_count = listen_count;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setArtist_name(String artist_name) {
        this.artist_name = artist_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }
}
