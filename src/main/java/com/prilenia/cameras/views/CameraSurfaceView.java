/*
 * SurfaceView that sizes itself to the aspect ratio of its media, held in media_width and
 * media_height (320x240 until a caller changes the public fields). onMeasure fixes each side from
 * its MeasureSpec mode and, where one side is bounded and the other exact or both are bounded,
 * derives a side from the media ratio. Callers that change the media size must trigger a new
 * measure pass for it to apply.
 */
package com.prilenia.cameras.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import timber.log.Timber;

public class CameraSurfaceView extends SurfaceView {

    /**
     * Both media fields are divisors in onMeasure, so they must stay non-zero.
     */
    public int media_width;
    public int media_height;

    public CameraSurfaceView(Context context) {
        super(context);
        media_width = 320;
        media_height = 240;
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        media_width = 320;
        media_height = 240;
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        media_width = 320;
        media_height = 240;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = widthSize;
        int height = heightSize;

        // Integer math below; e.g. 320x240 media with width AT_MOST 1000 and height EXACTLY 480
        // gives width min(320*480/240, 1000) = 640.
        Timber.i("onMeasure called with " + media_width + "x" + media_height);

        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                if (heightMode == MeasureSpec.EXACTLY) {
                    width = Math.min(media_width * heightSize / media_height, widthSize);
                } else {
                    width = widthSize;
                }
                break;
            // Without any bound the view asks for the raw media size.
            case MeasureSpec.UNSPECIFIED:
                width = media_width;
                break;
            default:
                width = 0;
                break;
        }

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                if (widthMode == MeasureSpec.EXACTLY) {
                    // Uses the width already chosen above, so the width switch must run first.
                    height = Math.min(width * media_height / media_width, heightSize);
                } else {
                    height = heightSize;
                }
                break;
            case MeasureSpec.UNSPECIFIED:
                height = media_height;
                break;
            default:
                height = 0;
                break;
        }

        // when both sides are only bounded, shrink one of them to keep the media aspect ratio
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            int scaledHeight = width * media_height / media_width;
            int scaledWidth = media_width * height / media_height;
            if (scaledHeight < height) {
                height = scaledHeight;
            } else {
                width = scaledWidth;
            }
        }

        // The suggested minimums win over the computed size.
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), width), Math.max(getSuggestedMinimumHeight(), height));
    }
}
