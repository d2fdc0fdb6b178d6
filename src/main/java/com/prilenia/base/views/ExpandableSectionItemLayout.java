/*
 * Section header whose arrow icon turns between 0 and 45 degrees over 500 ms. Collapsing animates
 * from 45 to 0 and expanding from 0 to 45, always starting at the fixed angle rather than the
 * current one. On inflation the arrow is found and animated once to match the
 * areGeneralAlertsCollapsed resource.
 */
package com.prilenia.base.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lordemex.android.R;

public class ExpandableSectionItemLayout extends LinearLayout {
    private ImageView arrowIcon;

    public ExpandableSectionItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void rotateArrow(boolean collapsed) {
        float fromDegrees;
        float toDegrees = 45.0f;
        if (collapsed) {
            fromDegrees = 45.0f;
            toDegrees = 0.0f;
        } else {
            fromDegrees = 0.0f;
        }
        // Callers need onFinishInflate to have run, since arrowIcon is only found there.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.arrowIcon, "rotation", fromDegrees, toDegrees);
        animator.setDuration(500L);
        animator.start();
    }

    @Override // android.widget.LinearLayout, android.view.ViewGroup, android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.arrowIcon = (ImageView) findViewById(R.id.showSectionImageView);
        rotateArrow(getResources().getBoolean(R.bool.areGeneralAlertsCollapsed));
    }
}
