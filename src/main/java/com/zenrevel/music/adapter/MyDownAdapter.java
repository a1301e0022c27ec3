/*
 * Lists Music records in a ListView, each row showing a title, an artist, a file path and a cover
 * loaded from the cover path. Each row also has a more button whose click goes to an
 * OnItemClickListener with the record, its position and the button id. Rows reuse recycled views
 * through a ViewHolder held in the view's tag. Every mutator (addAll, clear and both remove
 * overloads) changes the list and then calls notifyDataSetChanged so the ListView redraws.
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
import com.zenrevel.music.model.Music;
import com.zenrevel.music.utils.BitmapUtils;
import com.zenrevel.music.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyDownAdapter extends BaseAdapter {
    private List<Music> musics = new ArrayList<>();
    private Context context;
    private OnItemClickListener<Music> listener;

    public MyDownAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list itself, so edits made through it are not followed by a redraw.
     */
    public List<Music> getMusics() {
        return musics;
    }

    public void setListener(OnItemClickListener<Music> listener) {
        this.listener = listener;
    }

    public void addAll(List<Music> data) {
        musics.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws it.
     */
    public void clear() {
        musics.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to music by equals. If none matches, the list is unchanged
     * but a redraw still follows.
     */
    public void remove(Music music) {
        musics.remove(music);
        notifyDataSetChanged();
    }

    /**
     * Uses the index overload of List.remove, so position must lie within 0..getCount()-1 or the
     * call throws.
     */
    public void remove(int position) {
        musics.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return musics.size();
    }

    @Override
    public Music getItem(int i) {
        return musics.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final Music music = musics.get(position);
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_my_download, null);
            viewHolder.tvTitle = view.findViewById(R.id.tv_title);
            viewHolder.tvPath = view.findViewById(R.id.tv_path);
            viewHolder.tv_artist = view.findViewById(R.id.tv_artist);
            viewHolder.ivPic = view.findViewById(R.id.iv_pic);
            viewHolder.ivMore = view.findViewById(R.id.iv_more);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tv_artist.setText(music.getArtist());
        viewHolder.tvTitle.setText(music.getTitle());
        viewHolder.tvPath.setText(music.getPath());
        BitmapUtils.displayImage(viewHolder.ivPic, music.getCoverPath());
        viewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one set after the row was drawn
                // is still used. With no listener set, the click does nothing.
                if (listener != null)
                    listener.onSubItemClick(music, position, R.id.iv_more);
            }
        });
        return view;
    }

    class ViewHolder {
        TextView tvTitle;
        TextView tv_artist;
        TextView tvPath;
        ImageView ivMore;
        ImageView ivPic;
    }
}
