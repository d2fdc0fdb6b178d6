/*
 * Draws one dashed line along the top edge of the view or down its left edge, whichever side is
 * longer. The stroke width and dash pattern come from the dott_width dimension and the color from
 * text_dark_color. All of these are set up once in the constructor and reused on every draw. In
 * the layout editor the paint stays null and the view draws nothing.
 */
package com.prilenia.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.prilenia.devices.views.DeviceControlView;
import com.lordemex.android.R;

public class DashedLineView extends View implements DeviceControlView {
    private PathEffect dashEffect;
    private Paint paint;
    private Path path;

    public DashedLineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            initPaint(context);
        }
    }

    private void initPaint(Context context) {
        // One pixel value serves as stroke width and as the unit of the dash pattern.
        float dimensionPixelOffset = getContext().getResources().getDimensionPixelOffset(R.dimen.dott_width);
        Paint paint = new Paint();
        this.paint = paint;
        paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(dimensionPixelOffset);
        this.paint.setColor(context.getResources().getColor(R.color.text_dark_color));
        this.path = new Path();
        // Example: with dott_width of 3 px each dash is 6 px long and each gap 3 px; the array
        // repeats that pair, and phase 0 starts with a dash.
        this.dashEffect = new DashPathEffect(new float[]{dimensionPixelOffset * 2.0f, dimensionPixelOffset, dimensionPixelOffset * 2.0f, dimensionPixelOffset}, 0.0f);
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        if (paint != null) {
            paint.setPathEffect(this.dashEffect);
            int measuredHeight = getMeasuredHeight();
            int measuredWidth = getMeasuredWidth();
            // Draws along the longer side: horizontal when the view is at least as wide as it is tall.
            if (measuredHeight <= measuredWidth) {
                this.path.moveTo(0.0f, 0.0f);
                this.path.lineTo(measuredWidth, 0.0f);
                canvas.drawPath(this.path, this.paint);
                return;
            }
            this.path.moveTo(0.0f, 0.0f);
            this.path.lineTo(0.0f, measuredHeight);
            canvas.drawPath(this.path, this.paint);
        }
    }
}
