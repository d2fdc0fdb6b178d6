/*
 * Screen state holding a list of string-pair items, plus a current position that is both
 * observable and settable.
 */
package com.prilenia.ui8.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Pair;

public interface PagedScreen {
    MutableLiveData<List<Pair<String, String>>> getItems();

    MutableLiveData<Integer> getPosition();

    void setPosition(int position);
}
