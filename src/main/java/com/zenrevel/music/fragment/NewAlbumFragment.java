/*
 * Pages through the web API's new albums into a RecyclerView. load() is the only path to the
 * network: it runs once when the view is made and again whenever the list cannot scroll further
 * down. The loading and ended flags allow at most one request at a time and stop all loading after
 * an empty page. Each answer appends its albums and advances the adapter's offset for the next
 * request.
 */
package com.zenrevel.music.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zenrevel.music.R;
import com.zenrevel.music.activity.MusicListActivity;
import com.zenrevel.music.adapter.SongNewAdapter;
import com.zenrevel.music.application.MusicApplication;
import com.zenrevel.music.http.JsonCallback;
import com.zenrevel.music.model.Album;
import com.zenrevel.music.utils.OnItemClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Arrays;

import okhttp3.Call;

/**
 * The web API's new albums, 20 at a time from the adapter's offset, the next ones loaded when the
 * list reaches its end, until a load brings none; a row tap opens that album's songs.
 */
public class NewAlbumFragment extends Fragment implements OnItemClickListener<Album> {
    private final SongNewAdapter adapter = new SongNewAdapter();
    /**
     * True from the start of a request until its answer or error; scroll events during that time
     * do nothing.
     */
    private boolean loading;
    /**
     * Set once a page brings no albums, and never cleared.
     */
    private boolean ended;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter.setListener(this);
        RecyclerView view = new RecyclerView(getContext());
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setAdapter(adapter);
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom, so this fires on many scroll
                // events there; the loading flag turns the repeats into no-ops.
                if (!recyclerView.canScrollVertically(1)) {
                    load();
                }
            }
        });
        load();
        return view;
    }

    private void load() {
        if (loading || ended) {
            return;
        }
        loading = true;
        OkHttpUtils.get().url(getString(R.string.api_url) + "album").addParams("offset", adapter.getOffset() + "")
                .addParams("limit", "20").build()
                .execute(new JsonCallback<Album[]>(Album[].class) {
                    @Override
                    public void onResponse(Album[] response, int id) {
                        if (response == null) {
                            // A null parse is handled as an error, which clears loading but leaves
                            // ended false, so the next scroll to the bottom retries the same
                            // offset.
                            onError(null, null, id);
                            return;
                        }
                        loading = false;
                        ended = response.length == 0;
                        adapter.addAll(Arrays.asList(response));
                        adapter.addOffset();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loading = false;
                        Toast.makeText(MusicApplication.CONTEXT, R.string.load_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onItemClick(Album data, int position) {
        // Only the "album_id" extra is set, so MusicListActivity opens the album page.
        startActivity(new Intent(getContext(), MusicListActivity.class).putExtra("album_id", data.getAlbum_id()));
    }

    @Override
    public void onSubItemClick(Album data, int position, int viewId) {
    }
}
