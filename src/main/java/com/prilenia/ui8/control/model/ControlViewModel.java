/*
 * Exposes a control's title and its enabled, visible and checked flags as observable LiveData,
 * plus a click handler.
 */
package com.prilenia.ui8.control.model;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public interface ControlViewModel {
    MutableLiveData<String> getTitle();
    MutableLiveData<Boolean> isEnabled();
    MutableLiveData<Boolean> isVisible();
    MutableLiveData<Boolean> getChecked();

    void onClick(View view);
}
