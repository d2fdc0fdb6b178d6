package com.prilenia.uipro.customdashboard.home.views;

import com.prilenia.uipro.customdashboard.home.data.DashboardElementContent;

/**
 * Helpers for binding content to a {@link DashboardElementContentLayout}.
 */
public final class DashboardElementContentBindingsKt {
    /**
     * Set the content of the layout
     *
     * @param data Data to init the ViewData from.
     */
    public static final void bind(DashboardElementContentLayout layout,
            DashboardElementContent<?> data) {
        // Passes the whole content, element and view data, to the layout in one call.
        layout.setContent(data);
    }
}
