/*
 * Shows a paged list of album songs in a ListView, each row with a title, an author and a more
 * button whose clicks go to an OnMoreClickListener by position. Rows reuse recycled views through
 * a ViewHolder stored in the view's tag. pageNo starts at 1, goes up by one on each addPage and
 * returns to 1 on clear, so it is one more than the number of pages added since the last reset.
 */
package com.zenrevel.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevel.music.R;
import com.zenrevel.music.model.Album;

import java.util.ArrayList;
import java.util.List;

public class MusicListByNAAdapter extends BaseAdapter {
    private List<Album.Song> songs = new ArrayList<>();
    private Context context;
    private int pageNo = 1;
    private OnMoreClickListener mListener;

    public int getPageNo() {
        return pageNo;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        mListener = listener;
    }

    public MusicListByNAAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the adapter's own list, so changes made through it skip notifyDataSetChanged.
     */
    public List<Album.Song> getSongs() {
        return songs;
    }

    public void addAll(List<Album.Song> musics) {
        songs.addAll(musics);
        notifyDataSetChanged();
    }

    /**
     * Resets the page counter to 1 and redraws the list.
     */
    public void clear() {
        // Also empties the song list, so getCount drops to 0.
        songs.clear();
        pageNo = 1;
        notifyDataSetChanged();
    }

    /**
     * Unlike addAll, this advances pageNo. For example, after clear and two addPage calls,
     * getPageNo returns 3.
     */
    public void addPage(List<Album.Song> songs) {
        this.songs.addAll(songs);
        notifyDataSetChanged();
        pageNo++;
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Album.Song getItem(int position) {
        return songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it is not stable when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        Album.Song song = songs.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_sl_music, null);
            viewHolder = new ViewHolder();
            viewHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            viewHolder.tvAuthor = convertView.findViewById(R.id.tv_personName);
            viewHolder.ivMore = convertView.findViewById(R.id.iv_more);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvTitle.setText(song.getTitle());
        viewHolder.tvAuthor.setText(song.getAuthor());
        viewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onMoreClick(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tvAuthor;
        ImageView ivMore;
    }
}
