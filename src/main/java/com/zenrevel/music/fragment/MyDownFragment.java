/*
 * Lists the audio files in the app's external music folder in a ListView. Each file is read for
 * its title and artist tags; a file with no title tag, or one that cannot be read, is titled by
 * its file name. ListView taps are forwarded to the typed click handler, which plays the adapter's
 * list from that row. The adapter's more button reaches onSubItemClick, which asks before deleting
 * the file.
 */
package com.zenrevel.music.fragment;

import android.app.AlertDialog;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenrevel.music.R;
import com.zenrevel.music.adapter.MyDownAdapter;
import com.zenrevel.music.model.Music;
import com.zenrevel.music.service.PlayService;
import com.zenrevel.music.utils.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The music files in the app's music folder, titled by their tags or else by their file name. A
 * row tap plays the folder's list from that row; the more button deletes the file once confirmed.
 */
public class MyDownFragment extends Fragment implements OnItemClickListener<Music>, AdapterView.OnItemClickListener {
    private MyDownAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new MyDownAdapter(getContext());
        adapter.setListener(this);
        List<Music> musics = new ArrayList<>();
        // listFiles gives null when the folder cannot be listed, which is treated as having no
        // files.
        File[] files = getContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC).listFiles();
        for (File file : files == null ? new File[0] : files) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String title = null, artist = null;
            try {
                retriever.setDataSource(file.getPath());
                title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The path is the file path, so PlayService plays the file directly; there is no
            // cover.
            musics.add(new Music(title == null ? file.getName() : title, artist, file.getPath(), null));
        }
        adapter.addAll(musics);
        ListView listView = new ListView(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Bridges the ListView callback to the typed one, using the adapter's item at the same
        // position.
        onItemClick(adapter.getItem(position), position);
    }

    @Override
    public void onItemClick(Music data, int position) {
        PlayService.play(getContext(), adapter.getMusics(), position);
    }

    @Override
    public void onSubItemClick(final Music data, int position, int viewId) {
        new AlertDialog.Builder(getContext())
                .setMessage(getString(R.string.delete_confirm, data.getTitle()))
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The row is removed only once the file is really gone, so the list stays in
                    // step with the folder.
                    if (new File(data.getPath()).delete()) {
                        adapter.remove(data);
                    }
                })
                .show();
    }
}
