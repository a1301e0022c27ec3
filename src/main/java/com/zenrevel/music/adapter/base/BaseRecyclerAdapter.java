/*
 * Generic RecyclerView adapter that keeps its rows in a list and lets subclasses build holders
 * through a differently capitalised abstract hook. It binds each row by passing its item to the
 * holder and wiring a tap that forwards the item and position to one listener.
 */
package com.zenrevel.music.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zenrevel.music.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter over a list of T: subclasses make the holder, each holder gets its item by
 * setData, and a row tap reaches the listener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected List<T> data = new ArrayList<>();
    protected OnItemClickListener<T> listener;

    public void setListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Appends without clearing earlier rows and redraws the whole list, so calling it once per
     * loaded page grows the list.
     */
    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Subclasses implement this instead of onCreateViewHolder, which only delegates here.
     */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final T item = data.get(position);
        holder.setData(item, position);
        // The item and position are captured at bind time; with no listener set, a tap does
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(item, position);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
