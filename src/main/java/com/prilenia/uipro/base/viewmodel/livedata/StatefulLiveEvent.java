package com.prilenia.uipro.base.viewmodel.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data that starts with a state and keeps its latest one: unlike a single live event, each
 * new observer receives the current value.
 */
public class StatefulLiveEvent<T> extends MutableLiveData<T> {
    public StatefulLiveEvent(T initialState) {
        super(initialState);
    }
}
