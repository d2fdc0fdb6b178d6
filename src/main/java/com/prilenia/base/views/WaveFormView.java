package com.prilenia.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lordemex.android.R;

import java.util.Arrays;
import java.util.Random;

/**
 * Listening indicator of the voice chat screen: while started, a row of bars moves left with a
 * new bar of random height every frame; stop freezes the bars and reset flattens them.
 */
public class WaveFormView extends View {

    private static final int BAR_COUNT = 24;
    private static final long FRAME_MILLIS = 50L;

    private final float[] levels = new float[BAR_COUNT];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final Runnable frame = new WaveFormRunnable(this);
    private boolean running;

    public WaveFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.mios_orange));
    }

    public void start() {
        if (!running) {
            running = true;
            post(frame);
        }
    }

    public void stop() {
        running = false;
        removeCallbacks(frame);
    }

    public void reset() {
        stop();
        Arrays.fill(levels, 0f);
        invalidate();
    }

    /**
     * One frame: shifts the bars left, adds a new one at the end and schedules the next frame.
     */
    public void update() {
        if (!running) {
            return;
        }
        System.arraycopy(levels, 1, levels, 0, BAR_COUNT - 1);
        levels[BAR_COUNT - 1] = random.nextFloat();
        invalidate();
        postDelayed(frame, FRAME_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = getWidth() / (float) BAR_COUNT;
        float barWidth = slot / 2f;
        float middle = getHeight() / 2f;
        for (int i = 0; i < BAR_COUNT; i++) {
            // A flat bar keeps a height of two pixels so the strip stays visible.
            float half = Math.max(1f, levels[i] * middle);
            float left = i * slot + (slot - barWidth) / 2f;
            canvas.drawRect(left, middle - half, left + barWidth, middle + half, paint);
        }
    }
}
