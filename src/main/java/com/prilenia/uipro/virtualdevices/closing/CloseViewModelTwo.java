/*
 * Works the same way as the first closing view model. show and onCloseClicked each post true to
 * their own single-shot event, and callers observe them through getShowEvent and isCloseClicked.
 * Only the arrival of an event matters, because its value is always true.
 */
package com.prilenia.uipro.virtualdevices.closing;

import android.app.Application;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;

import org.jetbrains.annotations.NotNull;

public final class CloseViewModelTwo extends BaseViewModel {
    private final SingleLiveEvent<Boolean> closeEvent;
    @NotNull
    private SingleLiveEvent<Boolean> showEvent;

    @NotNull
    public final SingleLiveEvent<Boolean> getShowEvent() {
        return this.showEvent;
    }

    public final void show() {
        this.showEvent.postValue(true);
    }

    /**
     * The method returns the close event to observe, not a Boolean answer, whatever its name
     * suggests.
     */
    @NotNull
    public final SingleLiveEvent<Boolean> isCloseClicked() {
        return this.closeEvent;
    }

    public final void onCloseClicked() {
        this.closeEvent.postValue(true);
    }

    public CloseViewModelTwo(@NotNull Application application) {
        super(application);

        // Both events are created per instance, so this view model and the other closing one never
        // share clicks.
        SingleLiveEvent<Boolean> event = new SingleLiveEvent<>();
        this.closeEvent = event;
        this.showEvent = new SingleLiveEvent<>();
    }
}
