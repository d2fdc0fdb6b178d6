package com.prilenia.ui8.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Pair;

/**
 * Exposes page titles as pairs and the selected position.
 */
public interface PagedScreen {
    w<List<Pair<String, String>>> getItems();

    w<Integer> getPosition();

    void setPosition(int i);
}
