/*
 * Draws a thin divider under each row except the last. getItemOffsets reserves one pixel below
 * every row but the final adapter position, and onDraw strokes a line along each child's bottom
 * edge, skipping the last attached child.
 */
package com.prilenia.ui8.adddevice.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    private final float dividerWidth = 1.0f;

    public DividerDecoration(int color) {
        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(dividerWidth);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: with 5 items, positions 0 to 3 get a one-pixel bottom gap and position 4 gets
        // none.
        if ((((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition()) < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With a 1.0 stroke, the offset is (int) 0.5 = 0, so the line sits on the view's bottom
        // edge.
        int offset = (int) (paint.getStrokeWidth() / 2);
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View view = parent.getChildAt(i);
            if ((((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition()) < state.getItemCount()) {
                c.drawLine(view.getLeft(), view.getBottom() + offset, view.getRight(), view.getBottom() + offset, paint);
            }
        }
    }
}
