/*
 * Inflates layoutId for every row and hands each row's item and position to the subclass's
 * bindTheData. It also attaches a click handler that reports the holder's current adapter position
 * to the listener given to setClickListener. BaseViewHolder caches child views by id, so a
 * recycled row looks each view up once.
 */
package com.obrenia.helper.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over one row layout: subclasses bind each item, a row tap goes to the click
 * listener with the row's position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {
    protected Context mContext;
    private final int layoutId;
    /**
     * Held by reference, not copied: after the caller changes the list it must notify the adapter.
     * A null list shows zero rows.
     */
    private final List<T> datas;
    private onItemClickListener listener;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    protected abstract void bindTheData(BaseViewHolder holder, T data, int position);

    public void setClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        bindTheData(holder, datas.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition, not the bound position, so a row that moved since
                    // binding reports where it is now; during removal it can be NO_POSITION (-1).
                    listener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public View findViewById(int id) {
            View view = views.get(id);
            // A miss also stores null, so an id absent from the row is searched again on every
            // call.
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }

    public interface onItemClickListener {
        void onItemClick(int position, View v);
    }
}
