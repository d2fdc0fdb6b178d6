/*
 * Keeps a row's front view slid left by no more than the width of the view behind it, so that view
 * shows through. ViewDragHelper drives the finger drag, and settle drives open and close in code;
 * both end in setState, which passes each change of state to the listener once. The opened flag
 * records the last requested position, and onLayout restores it after each pass unless abort ran
 * since.
 */
package com.prilenia.base.utils.swipetoreveal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose front view (the last child) slides left to reveal the view behind it (the first
 * child), e.g. a delete action. The drag states are the ones SwipeRevealManager stores: 0 closed,
 * 1 closing, 2 open, 3 opening, 4 dragging.
 */
public class SwipeRevealLayout extends FrameLayout {

    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    public interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }

    /**
     * Its callback captures only the front view and keeps its left edge between minus the reveal
     * width and 0.
     */
    private final ViewDragHelper dragHelper;
    private DragStateChangeListener dragStateChangeListener;
    private int state = STATE_CLOSE;
    private boolean lockDrag;
    /**
     * Set by abort; cleared by a new capture or settle, so onLayout leaves an aborted row where it
     * stopped.
     */
    private boolean aborted;
    private boolean opened;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // A new touch cancels an earlier abort; a locked row or any view but the front one
                // is not captured.
                aborted = false;
                return !lockDrag && child == frontView();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(-revealWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return revealWidth();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // A leftward fling opens and a rightward one closes; with no speed the row opens
                // past half the reveal width, e.g. width 200 and left -120 gives 120 > 100.
                boolean open = xvel < 0 || (xvel == 0 && -releasedChild.getLeft() > revealWidth() / 2);
                settle(open, true);
            }

            @Override
            public void onViewDragStateChanged(int dragState) {
                if (dragState == ViewDragHelper.STATE_DRAGGING) {
                    setState(STATE_DRAGGING);
                } else if (dragState == ViewDragHelper.STATE_IDLE) {
                    View front = frontView();
                    // Idle counts as open whenever the front is left of 0, partly open included.
                    setState(front != null && front.getLeft() < 0 ? STATE_OPEN : STATE_CLOSE);
                }
            }
        });
    }

    public void setDragStateChangeListener(DragStateChangeListener listener) {
        dragStateChangeListener = listener;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    /** True until the layout has been measured, when open/close have no width to move by yet. */
    public boolean shouldRequestLayout() {
        return getWidth() == 0 || revealWidth() == 0;
    }

    /** Stops a running settle or drag where it is. */
    public void abort() {
        aborted = true;
        dragHelper.abort();
    }

    public void open(boolean animate) {
        settle(true, animate);
    }

    public void close(boolean animate) {
        settle(false, animate);
    }

    /**
     * When smoothSlideViewTo has no distance to cover or no animation is asked for, the front
     * jumps straight to the target.
     */
    private void settle(boolean open, boolean animate) {
        opened = open;
        aborted = false;
        View front = frontView();
        if (front == null) {
            return;
        }
        int target = open ? -revealWidth() : 0;
        if (animate && dragHelper.smoothSlideViewTo(front, target, front.getTop())) {
            setState(open ? STATE_OPENING : STATE_CLOSING);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            front.offsetLeftAndRight(target - front.getLeft());
            setState(open ? STATE_OPEN : STATE_CLOSE);
        }
    }

    private void setState(int newState) {
        // Repeated states are not sent again.
        if (state != newState) {
            state = newState;
            if (dragStateChangeListener != null) {
                dragStateChangeListener.onDragStateChanged(newState);
            }
        }
    }

    private View frontView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int revealWidth() {
        // Fewer than two children leaves nothing to reveal, so the width is 0 and the row cannot
        // open.
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout places the front back at its laid-out left, so an open row would close on
        // each layout; with width 200 and left 0 it is moved by -200.
        super.onLayout(changed, left, top, right, bottom);
        View front = frontView();
        if (front != null && opened && !aborted) {
            front.offsetLeftAndRight(-revealWidth() - front.getLeft());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Consuming every event keeps the rest of the gesture coming to the drag helper.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame moves the settle one step and asks for the next frame until it ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
