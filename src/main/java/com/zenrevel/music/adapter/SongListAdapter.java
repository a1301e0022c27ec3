/*
 * Binds song lists to recycler rows with a cover, a title, an optional tag and a refresh label.
 * setLastSeeId stores an id and a click handler. setData uses them to show the refresh label only
 * on the row whose list id matches, and the change shows on rows bound after the call.
 */
package com.zenrevel.music.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevel.music.R;
import com.zenrevel.music.adapter.base.BaseRecyclerAdapter;
import com.zenrevel.music.adapter.base.BaseViewHolder;
import com.zenrevel.music.model.SongList;
import com.zenrevel.music.utils.BitmapUtils;

public class SongListAdapter extends BaseRecyclerAdapter<SongList> {
    private String lastSeeId;
    private View.OnClickListener refreshClick;

    public void setLastSeeId(String lastSeeId, View.OnClickListener onClickListener) {
        this.lastSeeId = lastSeeId;
        this.refreshClick = onClickListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.adapter_song_list);
    }

    class ViewHolder extends BaseViewHolder<SongList> {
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
            refreshTxt = $(R.id.txt_refresh);
        }

        @Override
        public void setData(final SongList data, final int position) {
            super.setData(data, position);
            BitmapUtils.displayImage(ivPic, data.getPic_300());
            // String.replace removes every occurrence of the fixed literal from the title, not
            // only the first.
            tvTitle.setText(data.getTitle().replace("百度", ""));
            if (!TextUtils.isEmpty(data.getTag())) {
                tvTag.setText(data.getTag());
                tvTag.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the tag's space, so rows with and without a tag
                // keep the same layout.
                tvTag.setVisibility(View.INVISIBLE);
            }
            // The list id is turned into text by concatenation before the comparison, so id 42
            // matches a lastSeeId of 42. A null or empty lastSeeId hides the label on every row.
            if (!TextUtils.isEmpty(lastSeeId) && TextUtils.equals(data.getListid() + "", lastSeeId)) {
                refreshTxt.setVisibility(View.VISIBLE);
                refreshTxt.setOnClickListener(refreshClick);
            } else {
                refreshTxt.setVisibility(View.GONE);
            }
        }
    }
}
