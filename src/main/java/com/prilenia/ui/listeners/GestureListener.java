/*
 * Abstract touch listener that turns taps and flings into calls to empty hook methods, which
 * subclasses override. The class does not implement onTouch, so a subclass must do so, and only
 * the events it passes to gestureDetector reach the handler.
 */
package com.prilenia.ui.listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class GestureListener implements View.OnTouchListener {

    /**
     * A fling counts as a swipe only above these limits: travel in pixels along the dominant axis
     * and speed in pixels per second.
     */
    private static final float SWIPE_THRESHOLD = 100.0F;
    private static final float SWIPE_VELOCITY_THRESHOLD = 100.0F;

    protected final GestureDetector gestureDetector;

    public GestureListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureHandler());
    }

    private final class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        /**
         * Claiming the down event lets the detector go on to report the tap or fling that follows.
         */
        @Override
        public boolean onDown(final MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(final MotionEvent e) {
            onTap();
            return true;
        }

        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
            boolean result = false;

            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                // The axis with the larger travel decides the direction. A diffX of 150, a diffY
                // of 40 and a velocityX of 500 fire onSwipeRight, while an 80-pixel horizontal
                // fling fires nothing and is not tried as vertical.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {

                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    }
                } else {

                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {

                        if (diffY > 0) {
                            onSwipeDown();
                        } else {
                            onSwipeUp();
                        }
                    }
                }
                // True whenever no exception occurs, even when no hook fired; on an exception the
                // stack trace is printed and false is returned.
                result = true;

            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return result;
        }
    }

    public void onTap() {

    }

    public void onSwipeRight() {

    }

    public void onSwipeLeft() {

    }

    public void onSwipeUp() {

    }

    public void onSwipeDown() {

    }
}
