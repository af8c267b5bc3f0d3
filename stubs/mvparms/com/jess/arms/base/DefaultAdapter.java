// Stand-in for MVPArms (me.jessyan:arms 2.5.x, not served): the simple list adapter.
package com.jess.arms.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over a list: inflates {@link #getLayoutId} for each view type, wraps it
 * in the holder from {@link #getHolder}, binds with {@code BaseHolder.setData}, and reports clicks
 * on an item's view to the {@link OnRecyclerViewItemClickListener}.
 */
public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder<T>> {

    protected List<T> mInfos;

    private OnRecyclerViewItemClickListener<T> mOnItemClickListener;

    public DefaultAdapter(@Nullable List<T> infos) {
        this.mInfos = infos;
    }

    @NonNull
    @Override
    public BaseHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final BaseHolder<T> holder = getHolder(view, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION
                    && mInfos != null && position < mInfos.size()) {
                mOnItemClickListener.onItemClick(v, viewType, mInfos.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T> holder, int position) {
        holder.setData(mInfos.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty in this stub, unlike MVPArms's DefaultAdapter, which returns
        // mInfos.size() and so throws on a null list.
        return mInfos == null ? 0 : mInfos.size();
    }

    /**
     * The adapter's own list (not a copy); call notifyDataSetChanged after changing it.
     */
    @Nullable
    public List<T> getInfos() {
        return mInfos;
    }

    public void setOnItemClickListener(@Nullable OnRecyclerViewItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    public abstract BaseHolder<T> getHolder(@NonNull View v, int viewType);

    public abstract int getLayoutId(int viewType);

    /**
     * Told about clicks on an item's view.
     */
    public interface OnRecyclerViewItemClickListener<T> {
        void onItemClick(@NonNull View view, int viewType, @NonNull T data, int position);
    }
}
