/*
 * Album songs page built on SongPageFragment: it supplies the adapter, builds each page request
 * from the "album_id" argument and the adapter's page number, and maps rows to song ids for
 * playing.
 */
package com.zenrevel.music.fragment;

import android.widget.BaseAdapter;

import com.zenrevel.music.adapter.MusicListByNAAdapter;
import com.zenrevel.music.model.Album;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * The songs of the album given by the "album_id" argument.
 */
public class MusicListByNAFragment extends SongPageFragment<Album.Song> {
    private MusicListByNAAdapter adapter;

    public MusicListByNAFragment() {
        super(Album.Song[].class);
    }

    @Override
    protected BaseAdapter createAdapter() {
        // Kept in a field because request and getSongId read it; the base class calls
        // createAdapter before its first load.
        adapter = new MusicListByNAAdapter(getContext());
        adapter.setOnMoreClickListener(this);
        return adapter;
    }

    @Override
    protected OkHttpUtils.GetBuilder request(String apiUrl) {
        return OkHttpUtils.get().url(apiUrl + "album/songs").addParams("album_id", getArguments().getString("album_id"))
                .addParams("page_no", adapter.getPageNo() + "");
    }

    @Override
    protected void addPage(List<Album.Song> page) {
        adapter.addPage(page);
    }

    @Override
    protected String getSongId(int position) {
        return adapter.getItem(position).getSong_id();
    }
}
