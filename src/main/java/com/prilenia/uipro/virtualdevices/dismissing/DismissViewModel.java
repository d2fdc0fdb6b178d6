/*
 * Holds two single-shot Boolean events for a dismissible view. show posts true to the show event
 * and onCloseClicked posts true to the close event, and observers attach through the getters.
 * Unlike the closing view models, both event fields here are final.
 */
package com.prilenia.uipro.virtualdevices.dismissing;

import android.app.Application;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;

import org.jetbrains.annotations.NotNull;

public final class DismissViewModel extends BaseViewModel {
    private final SingleLiveEvent<Boolean> closeEvent;
    private final SingleLiveEvent<Boolean> showEvent;

    @NotNull
    public final SingleLiveEvent<Boolean> getShowEvent() {
        return this.showEvent;
    }

    public final void show() {
        this.showEvent.postValue(true);
    }

    /**
     * This returns the close event for observing rather than answering whether a click happened.
     */
    @NotNull
    public final SingleLiveEvent<Boolean> isCloseClicked() {
        return this.closeEvent;
    }

    public final void onCloseClicked() {
        this.closeEvent.postValue(true);
    }

    public DismissViewModel(@NotNull Application application) {
        super(application);

        // The events belong to each instance, so separate screens never receive each other's
        // dismiss clicks.
        SingleLiveEvent<Boolean> event = new SingleLiveEvent<>();
        this.closeEvent = event;
        this.showEvent = new SingleLiveEvent<>();
    }
}
