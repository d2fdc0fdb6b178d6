/*
 * Seek bar that takes its lower limit and a one-time reset from a SliderRange callback.
 * setProgress raises any value below the range minimum to that minimum. The first draw after a
 * callback is set calls its reset. The thumb drawable is kept so getSeekBarThumb can return it.
 */
package com.prilenia.base.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.prilenia.fragments.SliderRange;

public class SliderSeekBar extends AppCompatSeekBar {
    private boolean needsInit;
    private Drawable thumb;
    private SliderRange sliderCallback;

    public SliderSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Cleared after the first reset and never set again, so a callback set later gets no reset
        // call.
        this.needsInit = true;
    }

    public Drawable getSeekBarThumb() {
        return this.thumb;
    }

    public SliderRange getSliderInterface() {
        return this.sliderCallback;
    }

    @Override // android.view.View
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        SliderRange sliderRange = this.sliderCallback;
        // Notifies the slider interface once, on the first draw after it is set up.
        if (sliderRange != null && this.needsInit) {
            sliderRange.reset();
            this.needsInit = false;
        }
    }

    @Override // android.widget.ProgressBar
    public synchronized void setProgress(int progress) {
        SliderRange sliderRange = this.sliderCallback;
        // Example: minimum 10 turns progress 4 into 10 and leaves 15 as is; without a callback any
        // value passes through.
        super.setProgress((sliderRange == null || progress >= sliderRange.getMinValue()) ? progress : this.sliderCallback.getMinValue());
    }

    public void setSliderInterface(SliderRange sliderRange) {
        this.sliderCallback = sliderRange;
    }

    @Override // android.widget.AbsSeekBar
    public void setThumb(Drawable drawable) {
        super.setThumb(drawable);
        // Stored after super, so getSeekBarThumb returns the last drawable passed here.
        this.thumb = drawable;
    }
}
