package com.prilenia.uipro.base.viewmodel.livedata;

import androidx.lifecycle.MutableLiveData;

/**
 * A LiveData for a state rather than a one-shot event: it starts with the given value and every
 * observer, also a late or re-subscribing one, receives the current value.
 */
public class StatefulLiveEvent<T> extends MutableLiveData<T> {

    public StatefulLiveEvent(T initialValue) {
        super(initialValue);
    }
}
