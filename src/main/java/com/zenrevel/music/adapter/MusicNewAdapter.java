/*
 * Binds music records to recycler rows. It fills in only the title, an artist-album line and a
 * cover image, so the other views in the adapter_music_hot layout keep their inflated state. No
 * selection or click handling is attached here.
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

public class MusicNewAdapter extends BaseRecyclerAdapter<BmobMusic> {

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same layout resource as MusicHotAdapter.
        return new ViewHolder(parent, R.layout.adapter_music_hot);
    }

    public class ViewHolder extends BaseViewHolder<BmobMusic> {
        private TextView tvTitle;
        private TextView tvPersonName;
        private ImageView ivPic;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(ViewGroup parent, @LayoutRes int res) {
            super(parent, res);
            tvTitle = $(R.id.tv_title);
            tvPersonName = $(R.id.tv_personName);
            ivPic = $(R.id.iv_pic);
        }

        @Override
        public void setData(final BmobMusic data, final int position) {
            super.setData(data, position);
            tvTitle.setText(data.getTitle());
            // Artist and album are joined with a hyphen, so A and B give A-B.
            tvPersonName.setText(data.getArtist_name() + "-" + data.getAlbum_title());
            // The cover is set only when a pic exists; otherwise the row shows the logo.
            if (data.getPic() != null) {
                BitmapUtils.displayImage(ivPic, data.getPic().getUrl());
            } else {
                ivPic.setImageResource(R.drawable.logo);
            }

        }
    }
}
