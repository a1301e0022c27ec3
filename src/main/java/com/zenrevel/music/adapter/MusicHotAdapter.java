/*
 * Binds music records to recycler rows that show a title, an artist-album line, a cover image and
 * a more button, and marks one selected row with a playing indicator. select changes the select
 * flag on the records themselves, and the redraw it triggers makes setData show or hide the
 * indicator from that flag.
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
import com.zenrevel.music.model.BmobMusic;
import com.zenrevel.music.utils.BitmapUtils;

public class MusicHotAdapter extends BaseRecyclerAdapter<BmobMusic> {

    /**
     * Clears every record's flag before setting the one at position, so after the call only that
     * row is marked. position must be a valid index.
     */
    public void select(int position) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(false);
        }
        data.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_music_hot);
    }

    public class ViewHolder extends BaseViewHolder<BmobMusic> {
        private TextView tvTitle;
        private TextView tvPersonName;
        private ImageView ivPic, ivMore;
        private View v_playing;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
            tvTitle = $(R.id.tv_title);
            tvPersonName = $(R.id.tv_personName);
            ivPic = $(R.id.iv_pic);
            ivMore = $(R.id.iv_more);
            v_playing = $(R.id.v_playing);
        }

        @Override
        public void setData(final BmobMusic data, final int position) {
            super.setData(data, position);
            tvTitle.setText(data.getTitle());
            // The second line joins artist and album with a hyphen, so artist A and album B show
            // as A-B.
            tvPersonName.setText(data.getArtist_name() + "-" + data.getAlbum_title());
            // The cover is loaded only when a pic exists; otherwise the row shows the logo.
            if (data.getPic() != null) {
                BitmapUtils.displayImage(ivPic, data.getPic().getUrl());
            } else {
                ivPic.setImageResource(R.drawable.logo);
            }
            // A fresh listener is set on every bind, so a click reports the record and position
            // this holder shows now, not an earlier one.
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSubItemClick(data, position, R.id.iv_more);
                }
            });
            if (data.isSelect()) {
                v_playing.setVisibility(View.VISIBLE);
            } else {
                v_playing.setVisibility(View.INVISIBLE);
            }
        }
    }
}
