/*
 * Exposes observable progress, subtitle and visibility for a progress control, plus a click
 * handler.
 */
package com.prilenia.ui8.control.model;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public interface ProgressViewModel {
    void onClick(View view);

    MutableLiveData<Integer> getProgress();
    MutableLiveData<String> getSubtitle();
    MutableLiveData<Boolean> isVisible();
}
