package com.prilenia.common.base;

import android.os.Parcelable;

import com.prilenia.presenter.StateHolder;

/**
 * Common roots of the MVP contracts: a screen's view, its presenter, and a presenter whose state
 * is saved and restored with the screen.
 */
public interface BaseContracts {

    interface BaseView {
    }

    interface BasePresenter {
    }

    interface Stateful<T extends Parcelable> extends StateHolder<T> {
    }
}
