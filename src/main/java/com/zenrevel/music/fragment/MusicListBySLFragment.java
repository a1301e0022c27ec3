/*
 * Song-list songs page built on SongPageFragment: it supplies the adapter, builds each page
 * request from the "listid" argument and the adapter's page number, and maps rows to song ids for
 * playing.
 */
package com.zenrevel.music.fragment;

import android.widget.BaseAdapter;

import com.zenrevel.music.adapter.MusicListBySLAdapter;
import com.zenrevel.music.model.MusicBySl;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * The songs of the song list given by the "listid" argument.
 */
public class MusicListBySLFragment extends SongPageFragment<MusicBySl> {
    private MusicListBySLAdapter adapter;

    public MusicListBySLFragment() {
        super(MusicBySl[].class);
    }

    @Override
    protected BaseAdapter createAdapter() {
        // Kept in a field because request and getSongId read it; the base class calls
        // createAdapter before its first load.
        adapter = new MusicListBySLAdapter(getContext());
        adapter.setOnMoreClickListener(this);
        return adapter;
    }

    @Override
    protected OkHttpUtils.GetBuilder request(String apiUrl) {
        return OkHttpUtils.get().url(apiUrl + "songlist/songs").addParams("listid", getArguments().getString("listid"))
                .addParams("page_no", adapter.getPageNo() + "");
    }

    @Override
    protected void addPage(List<MusicBySl> page) {
        adapter.addPage(page);
    }

    @Override
    protected String getSongId(int position) {
        return adapter.getItem(position).getSong_id();
    }
}
