/*
 * Shows a paged list of MusicBySl records in a ListView, each row with a title, an author and a
 * more button reported to an OnMoreClickListener by position. A ViewHolder kept in each row's tag
 * saves repeated findViewById calls when the ListView hands back a recycled view. pageNo starts at
 * 1, rises by one on each addPage and goes back to 1 on clear.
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
import com.zenrevel.music.model.MusicBySl;

import java.util.ArrayList;
import java.util.List;

public class MusicListBySLAdapter extends BaseAdapter {
    private List<MusicBySl> musicBySls = new ArrayList<>();
    private Context context;
    private int pageNo = 1;
    private OnMoreClickListener mListener;

    public int getPageNo() {
        return pageNo;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        mListener = listener;
    }

    public MusicListBySLAdapter(Context context) {
        this.context = context;
    }

    /**
     * Hands out the live backing list rather than a copy, so edits made through it bypass
     * notifyDataSetChanged.
     */
    public List<MusicBySl> getMusicBySls() {
        return musicBySls;
    }

    public void addAll(List<MusicBySl> musics) {
        musicBySls.addAll(musics);
        notifyDataSetChanged();
    }

    /**
     * Resets the page counter to 1 and redraws the list.
     */
    public void clear() {
        musicBySls.clear();
        pageNo = 1;
        notifyDataSetChanged();
    }

    /**
     * Appends like addAll but also advances pageNo. For example, starting from 1, two addPage
     * calls leave it at 3, while addAll leaves it alone.
     */
    public void addPage(List<MusicBySl> musicBySls) {
        this.musicBySls.addAll(musicBySls);
        notifyDataSetChanged();
        pageNo++;
    }

    @Override
    public int getCount() {
        return musicBySls.size();
    }

    @Override
    public MusicBySl getItem(int position) {
        return musicBySls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        MusicBySl musicBySl = musicBySls.get(position);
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

        viewHolder.tvTitle.setText(musicBySl.getTitle());
        viewHolder.tvAuthor.setText(musicBySl.getAuthor());
        // A new listener is set on each getView because a recycled row may now show another
        // position. mListener is read at click time, so a listener set later still takes effect.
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
