/*
 * Shows the web API's song lists in a RecyclerView, from a single request made when the view is
 * created, with no paging. A null or failed answer shows a load-failed toast and leaves the list
 * empty, with no retry. A row tap opens MusicListActivity with the list's "listid", which makes it
 * show that song list's songs; taps on sub-views do nothing.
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
import com.zenrevel.music.adapter.SongListAdapter;
import com.zenrevel.music.application.MusicApplication;
import com.zenrevel.music.http.JsonCallback;
import com.zenrevel.music.model.SongList;
import com.zenrevel.music.utils.OnItemClickListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Arrays;

import okhttp3.Call;

/**
 * The web API's song lists; a row tap opens that list's songs.
 */
public class SongListFragment extends Fragment implements OnItemClickListener<SongList> {
    private final SongListAdapter adapter = new SongListAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter.setListener(this);
        RecyclerView view = new RecyclerView(getContext());
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setAdapter(adapter);
        OkHttpUtils.get().url(getString(R.string.api_url) + "songlist").build()
                .execute(new JsonCallback<SongList[]>(SongList[].class) {
                    @Override
                    public void onResponse(SongList[] response, int id) {
                        if (response == null) {
                            // A null parse goes through onError, so both kinds of failure show the
                            // same toast.
                            onError(null, null, id);
                        } else {
                            adapter.addAll(Arrays.asList(response));
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The application context still exists if the answer comes after the
                        // fragment has left its activity.
                        Toast.makeText(MusicApplication.CONTEXT, R.string.load_failed, Toast.LENGTH_SHORT).show();
                    }
                });
        return view;
    }

    @Override
    public void onItemClick(SongList data, int position) {
        // The "listid" extra is what makes MusicListActivity choose the song-list page over the
        // album page.
        startActivity(new Intent(getContext(), MusicListActivity.class).putExtra("listid", data.getListid()));
    }

    @Override
    public void onSubItemClick(SongList data, int position, int viewId) {
    }
}
