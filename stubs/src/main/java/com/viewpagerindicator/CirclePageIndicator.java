// Stands in for the unserved ViewPagerIndicator library (com.viewpagerindicator, JakeWharton):
// one circle per page of the pager, the current page's filled.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page dots for a ViewPager. */
public class CirclePageIndicator extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    public void setViewPager(ViewPager view) {
        viewPager = view;
        view.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // In this stub the radius follows the view height and centres sit four radii apart, unlike
        // the library, which takes the radius from its attributes and places centres three radii
        // apart.
        float radius = getHeight() / 4f;
        float startX = (getWidth() - (count * 4 - 2) * radius) / 2f + radius;
        for (int i = 0; i < count; i++) {
            float cx = startX + i * 4 * radius;
            if (i == viewPager.getCurrentItem()) {
                canvas.drawCircle(cx, getHeight() / 2f, radius, fillPaint);
            }
            canvas.drawCircle(cx, getHeight() / 2f, radius, strokePaint);
        }
    }
}
