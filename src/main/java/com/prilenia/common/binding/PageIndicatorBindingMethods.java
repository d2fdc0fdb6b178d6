/*
 * Binding setters forwarding fill and stroke colors unchanged to a CirclePageIndicator.
 */
package com.prilenia.common.binding;

import com.viewpagerindicator.CirclePageIndicator;

public final class PageIndicatorBindingMethods {

    public static void setIndicatorFillColor(CirclePageIndicator pageIndicator, int fillColor) {
        pageIndicator.setFillColor(fillColor);
    }

    public static void setIndicatorStrokeColor(CirclePageIndicator pageIndicator, int strokeColor) {
        pageIndicator.setStrokeColor(strokeColor);
    }
}
