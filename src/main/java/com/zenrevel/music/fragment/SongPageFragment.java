/*
 * Base for the paged song lists: subclasses give the adapter, the request for its next page, a way
 * to add a page and a row's song id, and this class drives them. onCreateView calls createAdapter
 * before the first load, so request can read the subclass's adapter. Reaching the last row loads
 * the next page, unless a load is running or an empty page has ended the list. A row's more button
 * goes through PlayService.prepare, whose callbacks come back here and play the resolved song on
 * its own.
 */
package com.zenrevel.music.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.zenrevel.music.R;
import com.zenrevel.music.adapter.OnMoreClickListener;
import com.zenrevel.music.application.MusicApplication;
import com.zenrevel.music.http.JsonCallback;
import com.zenrevel.music.listener.PrepareMusicListener;
import com.zenrevel.music.model.Music;
import com.zenrevel.music.service.PlayService;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * A list of online songs from the web API, by page number: the first page at the start, the next
 * when the list reaches its end, until a page brings none. A row's more button resolves its song
 * and plays it.
 */
public abstract class SongPageFragment<T> extends Fragment implements AbsListView.OnScrollListener,
        OnMoreClickListener, PrepareMusicListener {
    /**
     * The concrete array class is needed because T is erased at run time and JsonCallback needs a
     * class to parse into.
     */
    private final Class<T[]> type;
    private boolean loading;
    private boolean ended;

    protected SongPageFragment(Class<T[]> type) {
        this.type = type;
    }

    protected abstract BaseAdapter createAdapter();

    /**
     * The request of the adapter's next page.
     */
    protected abstract OkHttpUtils.GetBuilder request(String apiUrl);

    protected abstract void addPage(List<T> page);

    protected abstract String getSongId(int position);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        listView.setAdapter(createAdapter());
        listView.setOnScrollListener(this);
        load();
        return listView;
    }

    private void load() {
        loading = true;
        // page_size 20 is added here for every subclass; page_no comes from the subclass's
        // request.
        request(getString(R.string.api_url)).addParams("page_size", "20").build()
                .execute(new JsonCallback<T[]>(type) {
                    @Override
                    public void onResponse(T[] response, int id) {
                        if (response == null) {
                            // A null parse counts as an error: loading is cleared and ended stays
                            // false, so reaching the end again retries.
                            onError(null, null, id);
                            return;
                        }
                        loading = false;
                        ended = response.length == 0;
                        addPage(Arrays.asList(response));
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loading = false;
                        Toast.makeText(MusicApplication.CONTEXT, R.string.load_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, with 20 rows, first visible 14 and 6 visible, 14 + 6 >= 20 loads the next
        // page; an empty list never triggers here, which leaves the first page to onCreateView.
        if (!loading && !ended && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            load();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onMoreClick(int position) {
        PlayService.prepare(getContext(), getSongId(position), this);
    }

    @Override
    public void onPrepare() {
        Toast.makeText(MusicApplication.CONTEXT, R.string.preparing, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Music music) {
        // The resolved song is played as a one-song list from index 0, with the application
        // context, because the fragment may be gone by then.
        PlayService.play(MusicApplication.CONTEXT, Collections.singletonList(music), 0);
    }

    @Override
    public void onFail() {
        Toast.makeText(MusicApplication.CONTEXT, R.string.prepare_failed, Toast.LENGTH_SHORT).show();
    }
}
