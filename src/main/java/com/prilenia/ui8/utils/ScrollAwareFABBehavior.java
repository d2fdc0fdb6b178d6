/*
 * CoordinatorLayout behavior that fades a floating action button out when vertical content scrolls
 * down and back in when it scrolls up. Each fade runs 200 ms through the view animator. A shared
 * listener applies the final visibility and clears the animating flag at the end, which keeps a
 * second fade from starting mid-animation.
 */
package com.prilenia.ui8.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {
    private final int animationDuration = 200;
    private boolean animating;
    private VisibilityEndListener visibilityListener;

    /**
     * Context and AttributeSet are the constructor arguments CoordinatorLayout uses when the
     * behavior is named in a layout; neither is used here.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attributeSet) {
        super();
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                               View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed,
                               int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);

        // A positive dyConsumed, meaning content scrolled down, hides a visible button. A negative
        // consumed or unconsumed dy, including an overscroll at the top, shows a hidden one.
        // Neither starts while a fade is in progress.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE && !animating) {
            setAnimating(true);
            child.animate().alpha(0.0f)
                    .setDuration(animationDuration)
                    .setListener(visibilityListener.withVisibility(View.INVISIBLE))
                    .start();
        } else if ((dyConsumed < 0 || dyUnconsumed < 0) && child.getVisibility() != View.VISIBLE && !animating) {
            setAnimating(true);
            child.animate().alpha(1.0f)
                    .setDuration(animationDuration)
                    .setListener(visibilityListener.withVisibility(View.VISIBLE))
                    .start();
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                                      View directTargetChild, View target, int nestedScrollAxes, int type) {
        // A fresh listener is bound to this child when each nested scroll starts; onNestedScroll
        // dereferences it, so that call depends on onStartNestedScroll having run first.
        visibilityListener = new VisibilityEndListener(child);
        // Any vertical nested scroll is accepted; other axes defer to the superclass.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    /**
     * One instance serves both directions, with withVisibility overwriting its target visibility
     * before each fade. This works only because the animating flag allows one fade at a time.
     */
    private class VisibilityEndListener extends AnimatorListenerAdapter {
        private final FloatingActionButton fab;
        private int visibility;

        public VisibilityEndListener(FloatingActionButton fab) {
            this.fab = fab;
        }

        VisibilityEndListener withVisibility(int visibility) {
            this.visibility = visibility;
            return this;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            fab.setVisibility(visibility);
            setAnimating(false);
        }
    }
}
