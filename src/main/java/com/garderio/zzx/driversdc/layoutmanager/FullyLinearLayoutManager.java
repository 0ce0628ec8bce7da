/*
 * LinearLayoutManager that turns off auto-measure and measures itself from every item. Each child
 * is measured with the parent's width spec and an unspecified height, then heights plus vertical
 * margins are summed, the widest child plus its margins is kept, and padding is added. chooseSize
 * then fits these totals to the parent's specs.
 */
package com.garderio.zzx.driversdc.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 放在卡片/滚动布局里的竖直列表用: 测量全部行, 高度为各行之和, 列表随内容撑开
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Returning false makes RecyclerView use this class's onMeasure instead of its own
        // auto-measure pass.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int width = 0;
        int height = 0;
        // Every item is bound and measured on each measure pass, so the cost grows with the item
        // count.
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    horizontalPadding + lp.leftMargin + lp.rightMargin, lp.width);
            // An UNSPECIFIED height lets each row report its full natural height.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    lp.topMargin + lp.bottomMargin, lp.height);
            view.measure(childWidthSpec, childHeightSpec);
            width = Math.max(width, view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height += view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The view goes back to the recycler so the later layout pass can reuse it.
            recycler.recycleView(view);
        }
        // For example, rows of 40 and 60 px, each with 5 px top and bottom margins, and 10 px top
        // and bottom padding give 40+10+60+10+20 = 140. chooseSize returns the spec size for
        // EXACTLY and caps at it for AT_MOST.
        setMeasuredDimension(chooseSize(widthSpec, width + horizontalPadding, getMinimumWidth()),
                chooseSize(heightSpec, height + getPaddingTop() + getPaddingBottom(), getMinimumHeight()));
    }
}
