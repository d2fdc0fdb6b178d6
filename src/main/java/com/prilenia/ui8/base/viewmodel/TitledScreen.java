/*
 * Screen state with an observable title and loading flag, plus a method to bind a view.
 */
package com.prilenia.ui8.base.viewmodel;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

public interface TitledScreen {
    MutableLiveData<CharSequence> getTitle();

    MutableLiveData<Boolean> getLoading();

    void bind(View view);
}
