/*
 * Today's-music page built on SongPageFragment: its requests go to "today" with only the adapter's
 * page number, so it needs no arguments, and rows map to song ids for playing.
 */
package com.zenrevel.music.fragment;

import android.widget.BaseAdapter;

import com.zenrevel.music.adapter.TodayMusicAdapter;
import com.zenrevel.music.model.TodayMusic;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * Today's music.
 */
public class TodayMusicFragment extends SongPageFragment<TodayMusic> {
    private TodayMusicAdapter adapter;

    public TodayMusicFragment() {
        super(TodayMusic[].class);
    }

    @Override
    protected BaseAdapter createAdapter() {
        // Stored before the base class's first load, which calls request and so reads the page
        // number.
        adapter = new TodayMusicAdapter(getContext());
        adapter.setOnMoreClickListener(this);
        return adapter;
    }

    @Override
    protected OkHttpUtils.GetBuilder request(String apiUrl) {
        return OkHttpUtils.get().url(apiUrl + "today")
                .addParams("page_no", adapter.getPageNo() + "");
    }

    @Override
    protected void addPage(List<TodayMusic> page) {
        adapter.addPage(page);
    }

    @Override
    protected String getSongId(int position) {
        return adapter.getItem(position).getSong_id();
    }
}
