/*
 * Shows a paged list of TodayMusic records in a ListView, each row with a title, an author, a
 * large cover image and a more button whose clicks go to an OnMoreClickListener by position. It
 * uses the same row layout as MusicHotAdapter, and recycled rows keep their ViewHolder in the
 * view's tag. pageNo starts at 1, goes up on each addPage and returns to 1 on clear; addAll does
 * not change it.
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
import com.zenrevel.music.model.TodayMusic;
import com.zenrevel.music.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class TodayMusicAdapter extends BaseAdapter {
    private List<TodayMusic> musicList = new ArrayList<>();
    private Context context;
    private int pageNo = 1;
    private OnMoreClickListener mListener;

    public int getPageNo() {
        return pageNo;
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        mListener = listener;
    }

    public TodayMusicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, so edits made through it skip notifyDataSetChanged.
     */
    public List<TodayMusic> getMusicList() {
        return musicList;
    }

    public void addAll(List<TodayMusic> musics) {
        musicList.addAll(musics);
        notifyDataSetChanged();
    }

    /**
     * Resets the page counter to 1 and redraws the list.
     */
    public void clear() {
        musicList.clear();
        pageNo = 1;
        notifyDataSetChanged();
    }

    /**
     * For example, starting from 1, two addPage calls make getPageNo return 3.
     */
    public void addPage(List<TodayMusic> musics) {
        musicList.addAll(musics);
        notifyDataSetChanged();
        pageNo++;
    }

    @Override
    public int getCount() {
        return musicList.size();
    }

    @Override
    public TodayMusic getItem(int position) {
        return musicList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids equal positions, so an id names a different record once rows shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        TodayMusic todayMusic = musicList.get(position);
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // ViewHolder built. Otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_music_hot, null);
            viewHolder = new ViewHolder();
            viewHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            viewHolder.tvAuthor = convertView.findViewById(R.id.tv_personName);
            viewHolder.ivMore = convertView.findViewById(R.id.iv_more);
            viewHolder.ivPic = convertView.findViewById(R.id.iv_pic);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvTitle.setText(todayMusic.getTitle());
        viewHolder.tvAuthor.setText(todayMusic.getAuthor());
        BitmapUtils.displayImage(viewHolder.ivPic, todayMusic.getPic_big());
        // The listener is replaced on each getView because a recycled row can now show another
        // position.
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
        ImageView ivPic;
        TextView tvTitle;
        TextView tvAuthor;
        ImageView ivMore;
    }
}
