package com.prilenia.ui8.utils.barcodescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the camera preview: outlines the barcode that was read, until cleared.
 */
public class GraphicOverlay extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF codeBounds;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    /** Outlines a code at these bounds, in this view's coordinates. */
    public void showCode(RectF bounds) {
        codeBounds = bounds;
        postInvalidate();
    }

    public void clear() {
        codeBounds = null;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (codeBounds != null) {
            canvas.drawRect(codeBounds, paint);
        }
    }
}
