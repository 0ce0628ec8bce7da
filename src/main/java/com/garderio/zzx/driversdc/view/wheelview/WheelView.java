/*
 * Vertical picker that places its strings one row apart around the centre, with the selected row
 * drawn darker between two divider lines. A drag adds its pixel distance to offsetY. Whenever
 * offsetY passes half a row, the selection steps by one and the offset is reduced by a row, so
 * away from the list ends it stays within about half a row. A release without real movement
 * selects the tapped row instead. On release the offset snaps to zero, and the listener hears of
 * the change only if the selection differs from the one at touch-down.
 */
package com.garderio.zzx.driversdc.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器: 上下拖动或点击上下的行来选择, 选中项显示在中间两条线之间
 */
public class WheelView extends View {
    /**
     * Number of rows the measured height asks for: 5 × itemHeight.
     */
    private static final int VISIBLE_COUNT = 5;
    private List<String> items = new ArrayList<>();
    /**
     * Kept within 0..size-1 by setItems and the touch code. For an empty list it is 0, and
     * getSelectedItem then has no item to return.
     */
    private int selectedIndex;
    /**
     * Selection at ACTION_DOWN, compared on release to decide whether to notify.
     */
    private int downIndex;
    private float downY;
    private float lastY;
    /**
     * Drag distance in pixels not yet turned into selection steps; it is positive when dragged
     * down.
     */
    private float offsetY;
    /**
     * Set once the finger strays more than a quarter row from downY, which makes the release count
     * as a drag rather than a tap.
     */
    private boolean moved;
    private float itemHeight;
    private Paint textPaint;
    private Paint linePaint;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(2);
        // Row pitch is 2.4 times the text size. For example, 16sp at density 2 gives 32px text and
        // 76.8px rows.
        itemHeight = textPaint.getTextSize() * 2.4f;
    }

    /**
     * 设置数据并选中 selectedIndex, 不回调监听
     */
    public void setItems(List<String> items, int selectedIndex) {
        // The list is copied, so later changes to the caller's list do not shift the rows.
        this.items = new ArrayList<>(items);
        // Clamps the index to 0..size-1. For example, index 7 in a 5-item list becomes 4, and -3
        // becomes 0.
        this.selectedIndex = Math.max(0, Math.min(selectedIndex, this.items.size() - 1));
        offsetY = 0;
        invalidate();
    }

    public String getSelectedItem() {
        return items.get(selectedIndex);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for five rows of height. It shrinks to fit an AT_MOST limit and gives way to an
        // EXACTLY size.
        int height = resolveSize((int) (itemHeight * VISIBLE_COUNT), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < items.size(); i++) {
            // Row i sits (i - selectedIndex) rows from the centre, shifted by the drag. Rows more
            // than one row past either edge are skipped.
            float y = centerY + (i - selectedIndex) * itemHeight + offsetY;
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            textPaint.setColor(i == selectedIndex ? 0xFF333333 : 0xFFAAAAAA);
            // Subtracting half of ascent + descent centres the glyphs on y, because ascent is
            // negative.
            canvas.drawText(items.get(i), centerX, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                downIndex = selectedIndex;
                downY = lastY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > itemHeight / 4) moved = true;
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                // 拖过半行就换到相邻一项
                while (offsetY > itemHeight / 2 && selectedIndex > 0) {
                    // Dragging down moves the selection towards index 0. With 80px rows, a 130px
                    // drag loops twice (130 → 50 → -30), moving two rows up and leaving the text
                    // 30px above its slot. At either end of the list the loop stops and the offset
                    // can keep growing.
                    selectedIndex--;
                    offsetY -= itemHeight;
                }
                while (offsetY < -itemHeight / 2 && selectedIndex < items.size() - 1) {
                    selectedIndex++;
                    offsetY += itemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getAction() == MotionEvent.ACTION_UP && !moved) {
                    // 点击上下的行直接选中
                    int index = selectedIndex + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    // The tap's distance from the centre, in rows and rounded, is added to the
                    // selection, then clamped. For example, with 80px rows on a 400px view, a tap
                    // at y=330 is 130px below centre: 1.625 rounds to 2 rows down.
                    selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
                }
                // Snaps the rows back into their slots; the selection already reflects the drag.
                offsetY = 0;
                invalidate();
                // Fires at most once per gesture and only for a net change, so dragging away and
                // back reports nothing. A cancelled gesture still reports a change made by
                // dragging.
                if (selectedIndex != downIndex && onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(selectedIndex, items.get(selectedIndex));
                }
                break;
        }
        return true;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }
}
