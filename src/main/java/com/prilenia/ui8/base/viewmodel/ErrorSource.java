/*
 * Exposes an error message text and an error status as mutable observable values for binding.
 */
package com.prilenia.ui8.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.ui8.databinding.adapters.TextStatusBinding.TextStatus;

public interface ErrorSource {
    MutableLiveData<String> getErrorText();

    MutableLiveData<TextStatus> getErrorEvents();
}
