package com.prilenia.ui8.p1.control.model;

import android.view.View;

import androidx.lifecycle.w;

/**
 * Observable progress, subtitle and visibility for a progress row, plus its click handler.
 */
public interface ProgressViewModel {
    void onClick(View view);

    w<Integer> getProgress();
    w<String> getSubtitle();
    w<Boolean> isVisible();
}
