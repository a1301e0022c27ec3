/*
 * Loads BmobMusic rows from Bmob in the sort order given as the "order" argument and shows them in
 * a RecyclerView. Each answer fills two lists in the same order: the adapter's rows and a parallel
 * list of playable Music, so a row's position indexes both. The adapter type follows the order:
 * HOT gets the hot adapter, any other order the new one. Taps on a row or on one of its sub-views
 * both play the Music list from that row.
 */
package com.zenrevel.music.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zenrevel.music.R;
import com.zenrevel.music.adapter.MusicHotAdapter;
import com.zenrevel.music.adapter.MusicNewAdapter;
import com.zenrevel.music.adapter.base.BaseRecyclerAdapter;
import com.zenrevel.music.application.MusicApplication;
import com.zenrevel.music.model.BmobMusic;
import com.zenrevel.music.model.Music;
import com.zenrevel.music.service.PlayService;
import com.zenrevel.music.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.FindListener;

/**
 * The BmobMusic rows in the order given: hot music (most listened first, the playing row marked) or
 * new music. A row tap plays the page's list from that row.
 */
public class BmobMusicFragment extends Fragment implements OnItemClickListener<BmobMusic> {
    /**
     * Serves both as the Bmob sort order and as the flag that picks the hot adapter.
     */
    public static final String HOT = "-listen_count";
    private BaseRecyclerAdapter<BmobMusic> adapter;
    /**
     * Kept in step with the adapter's rows, so PlayService gets the same position as the tapped
     * row.
     */
    private final List<Music> musics = new ArrayList<>();

    public static BmobMusicFragment newInstance(String order) {
        BmobMusicFragment fragment = new BmobMusicFragment();
        Bundle args = new Bundle();
        args.putString("order", order);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String order = getArguments().getString("order");
        adapter = HOT.equals(order) ? new MusicHotAdapter() : new MusicNewAdapter();
        adapter.setListener(this);
        RecyclerView view = new RecyclerView(getContext());
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setAdapter(adapter);
        new BmobQuery<>(BmobMusic.class).order(order).findObjects(new FindListener<BmobMusic>() {
            @Override
            public void done(List<BmobMusic> list, Exception e) {
                if (e != null) {
                    // The application context is used because the answer may arrive after the
                    // fragment has left its activity.
                    Toast.makeText(MusicApplication.CONTEXT, R.string.load_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                for (BmobMusic music : list) {
                    // A missing file gives a null URL rather than a failed load.
                    musics.add(new Music(music.getTitle(), music.getArtist_name(), url(music.getMusic_link()), url(music.getPic())));
                }
                adapter.addAll(list);
            }
        });
        return view;
    }

    private static String url(BmobFile file) {
        return file == null ? null : file.getUrl();
    }

    @Override
    public void onItemClick(BmobMusic data, int position) {
        // Only the hot adapter marks the playing row.
        if (adapter instanceof MusicHotAdapter) {
            ((MusicHotAdapter) adapter).select(position);
        }
        PlayService.play(getContext(), musics, position);
    }

    @Override
    public void onSubItemClick(BmobMusic data, int position, int viewId) {
        onItemClick(data, position);
    }
}
