/*
 * Binds albums to recycler rows that reuse the song-list layout, showing a cover, an author -
 * title line and the publish time in the tag slot. It also keeps an offset counter that starts at
 * 0, which addOffset raises by 20 and setOffset overwrites.
 */
package com.zenrevel.music.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevel.music.R;
import com.zenrevel.music.adapter.base.BaseRecyclerAdapter;
import com.zenrevel.music.adapter.base.BaseViewHolder;
import com.zenrevel.music.model.Album;
import com.zenrevel.music.utils.BitmapUtils;

public class SongNewAdapter extends BaseRecyclerAdapter<Album> {
    private int offset = 0;

    public void addOffset() {
        // Each call adds a fixed 20, so three calls from 0 leave the offset at 60.
        offset += 20;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_song_list);
    }

    class ViewHolder extends BaseViewHolder<Album> {
        private ImageView ivPic;
        private TextView tvTitle;
        private TextView tvTag;
        private TextView refreshTxt;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
            ivPic = $(R.id.iv_pic);
            tvTitle = $(R.id.tv_title);
            tvTag = $(R.id.tv_tag);
            // The refresh label is looked up but never changed in setData, so it keeps whatever
            // visibility the layout gives it.
            refreshTxt = $(R.id.txt_refresh);
        }

        @Override
        public void setData(final Album data, final int position) {
            super.setData(data, position);
            BitmapUtils.displayImage(ivPic, data.getPic_radio());
            tvTitle.setText(data.getAuthor() + " - " + data.getTitle());
            tvTag.setText(data.getPublishtime());
        }
    }
}
