/*
 * A generic RecyclerView adapter that places at most one header and one footer around a list of
 * items, leaving row layout and item binding to subclasses. getItemCount adds one slot for each
 * extra view that is present. getItemViewType gives the header slot 0 and the footer the last
 * slot. onBindViewHolder converts adapter positions to list indices with getPosition before
 * calling onBaseBindViewHolder. The add, clear and remove helpers change the held list in place
 * and then call notifyDataSetChanged.
 */
package com.garderio.zzx.driversdc.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garderio.zzx.driversdc.myinterface.OnMyClickListener;
import com.garderio.zzx.driversdc.myinterface.OnMyTClickListener;

import java.util.List;

/**
 * T is the item type and E is the holder returned by myViewholder; onBindViewHolder casts item
 * holders to E without a check, so myViewholder must return an E.
 */
public abstract class MyBaseAdapter<T, E extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {

    protected abstract RecyclerView.ViewHolder myViewholder(View view, int viewType);

    protected abstract int initContentView(int viewType);

    /**
     * position is the list index, already shifted past any header, and t is mListData at that
     * index.
     */
    protected abstract void onBaseBindViewHolder(final int position, T t, E viewHolder);

    private Context mContext;
    public List<T> mListData;
    private View headerView;
    private View footerView;
    /**
     * Item rows are always typed 2, so subclasses see only viewType 2 in initContentView and
     * myViewholder.
     */
    private int HEADER_VIEW_TYPE = 0;
    private int FOOTER_VIEW_TYPE = 1;
    private int ITEM_VIEW_TYPE = 2;
    /**
     * Holds the holder from the latest item bind; getViewHolder, addViewAllClickListener and
     * setOnItemClickListener act on that row.
     */
    private E viewHolder;
    public OnMyClickListener onMyClickListener;
    public OnMyTClickListener onMyTClickListener;

    /**
     * The list is kept by reference, so the helpers below change the caller's own list object.
     */
    public MyBaseAdapter(Context context, List<T> listData) {
        this.mContext = context;
        this.mListData = listData;
    }

    /**
     * Only the first header is kept; later calls are ignored until removeHeaderView.
     */
    public MyBaseAdapter<T, E> addHeaderView(View view) {
        if (this.headerView != null) {
            return this;
        }
        // Both attempts set match-parent width and wrap-content height; the RelativeLayout params
        // are used only if the first call throws.
        try {
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        this.headerView = view;
        return this;
    }

    /**
     * Follows the same rules as addHeaderView: only the first footer is kept until
     * removeFooterView clears it.
     */
    public MyBaseAdapter<T, E> addFooterView(View view) {
        if (this.footerView != null) {
            return this;
        }
        try {
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        }

        this.footerView = view;
        return this;
    }

    public MyBaseAdapter<T, E> setOnMyTClickListener(OnMyTClickListener onMyTClickListener) {
        this.onMyTClickListener = onMyTClickListener;
        return this;
    }

    public MyBaseAdapter<T, E> setOnMyClickListener(OnMyClickListener onMyClickListener) {
        this.onMyClickListener = onMyClickListener;
        return this;
    }

    /***
     * 设置子控件布局的大小
     */
    protected ViewGroup.LayoutParams setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // A null argument yields match-parent width and wrap-content height; onCreateViewHolder
        // always passes null.
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        return layoutParams;
    }

    public Context getBaseContext() {
        return mContext;
    }

    public MyBaseAdapter<T, E> addAllList(List<T> list) {
        this.mListData.addAll(list);
        notifyDataSetChanged();
        return this;
    }

    /**
     * Clears and then refills the same list object instead of replacing the field.
     */
    public MyBaseAdapter<T, E> addList(List<T> list) {
        this.mListData.clear();
        this.mListData.addAll(list);
        notifyDataSetChanged();
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first, so with a header and no items getItemCount is 1 and slot 0
        // is the header.
        if (position == 0 && headerView != null) return HEADER_VIEW_TYPE;
        // With 3 items, a header and a footer, getItemCount is 5 and position 4 is the footer.
        if (position == getItemCount() - 1 && footerView != null) return FOOTER_VIEW_TYPE;
        return ITEM_VIEW_TYPE;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (HEADER_VIEW_TYPE == viewType) {
            return new myHeaderViewHolder(headerView);
        }
        if (FOOTER_VIEW_TYPE == viewType) {
            return new myFooterViewHolder(footerView);
        }
        // Inflating with a null parent drops the layout params of the XML root, so
        // setLayoutParams(null) supplies match-width, wrap-height params.
        View view = LayoutInflater.from(mContext).inflate(initContentView(viewType), null);
        view.setLayoutParams(setLayoutParams(null));
        galleryView(parent, view);
        return myViewholder(view, viewType);

    }

    /**
     * Subtracts 1 when a header is present and otherwise returns the position unchanged, since the
     * footer comes after all items. With a header, position 3 maps to index 2.
     */
    private int getPosition(int position) {
        if (headerView != null && footerView != null) return position - 1;
        if (headerView != null) return position - 1;
        if (footerView != null) return position;
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof myHeaderViewHolder)
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeaderViewClickListener != null)
                        onHeaderViewClickListener.onHeaderClick(position);
                }
            });
        else if (holder instanceof myFooterViewHolder) {
            // The footer reports its adapter position, such as 4 with three items and a header,
            // not a list index.
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFooterViewClickListener != null)
                        onFooterViewClickListener.onFooterClick(position);
                }
            });
        } else {
            final T t = mListData.get(getPosition(position));
            // Stored so the click helpers can reach the holder bound last.
            this.viewHolder = (E) holder;
            onBaseBindViewHolder(getPosition(position), t, viewHolder);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list items plus one for each header or footer present; only when neither is
        // set is a null list counted as 0.
        if (headerView != null && footerView != null)
            return mListData.size() + 2;
        else if (headerView == null && footerView == null)
            return mListData == null ? 0 : mListData.size();
        return mListData.size() + 1;
    }

    public OnHeaderViewClickListener onHeaderViewClickListener;
    public OnFooterViewClickListener onFooterViewClickListener;

    public MyBaseAdapter setOnHeaderViewClickListener(OnHeaderViewClickListener onHeaderViewClickListener) {
        this.onHeaderViewClickListener = onHeaderViewClickListener;
        return this;
    }

    public MyBaseAdapter setOnFooterViewClickListener(OnFooterViewClickListener onFooterViewClickListener) {
        this.onFooterViewClickListener = onFooterViewClickListener;
        return this;
    }

    public interface OnHeaderViewClickListener {
        void onHeaderClick(int index);
    }

    public interface OnFooterViewClickListener {
        void onFooterClick(int index);
    }

    public void startActivity(Class<?> c) {
        mContext.startActivity(new Intent(mContext, c));
    }

    public void startActivity(Class<?> c, Bundle bundle) {
        mContext.startActivity(new Intent(mContext, c).putExtras(bundle));
    }

    public E getViewHolder() {
        return viewHolder;
    }

    public List<T> getList() {
        return mListData;
    }


    /**
     * Returns null for a null or empty list rather than throwing.
     */
    public T getLastT() {
        if (mListData == null || mListData.size() == 0) {
            return null;
        }
        return mListData.get(mListData.size() - 1);
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        this.mListData.clear();
        notifyDataSetChanged();
    }

    /**
     * An index at or past the end is skipped, yet notifyDataSetChanged still runs; position is a
     * list index.
     */
    public void remove(int position) {
        if (position < mListData.size())
            this.mListData.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to t by equals; the redraw happens even when t is absent.
     */
    public void remove(T t) {
        if (this.mListData.contains(t)) {
            this.mListData.remove(t);
        }
        notifyDataSetChanged();
    }

    public MyBaseAdapter addT(T t) {
        mListData.add(t);
        notifyDataSetChanged();
        return this;
    }

    /**
     * 增加子view点击事件
     */
    public MyBaseAdapter<T, E> addViewAllClickListener(final int position, @IdRes final int... viewIds) {
        // Each listener captures the given position and its own id, so onMyTClickListener receives
        // that row's position and the tapped view's id.
        for (int p = 0; p < viewIds.length; p++) {
            final int finalP = p;
            getViewHolder().itemView.findViewById(viewIds[p]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onMyTClickListener != null) {
                        onMyTClickListener.onClick(position, viewIds[finalP]);
                    }
                }
            });
        }
        return this;
    }

    /**
     * 增加子view点击事件
     */
    public MyBaseAdapter<T, E> setAllItemViewClickListener(final OnMyTClickListener onMyTClickListener) {
        this.onMyTClickListener = onMyTClickListener;
        return this;
    }

    /**
     * item View的事件监听
     *
     * @param onItemClickListener 点击事件监听器
     */
    public MyBaseAdapter<T, E> setOnItemClickListener(final OnMyTClickListener onItemClickListener) {
        // Attaches to the most recently bound holder only; that holder's position is read at click
        // time and shifted past any header.
        final E holder = getViewHolder();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(getPosition(holder.getPosition()), null);
                }
            }
        });
        return this;
    }

    /***
     * 移除head view
     */
    public void removeHeaderView() {
        // After clearing, getItemCount drops by one and list indices equal adapter positions,
        // which is why the whole list is refreshed.
        this.headerView = null;
        getItemCount();
        notifyDataSetChanged();
    }


    /***
     * 移除footer view
     */
    public void removeFooterView() {
        this.footerView = null;
        getItemCount();
        notifyDataSetChanged();
    }

    public boolean isShowFooterView() {
        return footerView != null;
    }

    public boolean isShowHeaderView() {
        return headerView != null;
    }

    public T getListT(int position) {
        return getList().get(position);
    }

    /**
     * Takes a list index and adds 1 when a header is present, so index 2 becomes adapter position
     * 3.
     */
    public void notifyXItemChanged(int position) {
        notifyItemChanged(headerView != null ? position + 1 : position);
    }

    /**
     * 供子类处理新创建的子view
     */
    protected void galleryView(ViewGroup parent, View view) {

    }

    /**
     * The header and footer holders only wrap the single stored view; their click listeners are
     * set in onBindViewHolder.
     */
    static class myHeaderViewHolder extends RecyclerView.ViewHolder {

        public myHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class myFooterViewHolder extends RecyclerView.ViewHolder {

        public myFooterViewHolder(View itemView) {
            super(itemView);
        }
    }

}
