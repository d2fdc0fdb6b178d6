/*
 * Holds a dashboard card's bound element content. setContent stores it and asks for a redraw, and
 * getContent hands back the content set last, or null before any is set.
 */
package com.prilenia.uipro.customdashboard.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.prilenia.uipro.customdashboard.home.data.DashboardElementContent;

/**
 * Frame of a custom dashboard card that holds the element content bound to it.
 */
public class DashboardElementContentLayout extends FrameLayout {

    private DashboardElementContent<?> content;

    public DashboardElementContentLayout(Context context) {
        super(context);
    }

    public DashboardElementContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * invalidate schedules a redraw so that the card shows the new content.
     */
    public void setContent(DashboardElementContent<?> content) {
        this.content = content;
        invalidate();
    }

    public DashboardElementContent<?> getContent() {
        return content;
    }
}
