package com.prilenia.ui8.p1.control.model;

import android.view.View;

import androidx.lifecycle.w;

/**
 * Read-only observable state for one control, plus the click handler it routes to.
 */
public interface ControlViewModel {
    w<String> getTitle();
    w<Boolean> isEnabled();
    w<Boolean> isVisible();

    void onClick(View view);
}
