/*
 * Exposes a one-shot congratulation event that notifyCongratulated fires with true, for an
 * observer to react to once.
 */
package com.prilenia.ui8.register.freemium.billing.congratulation;

import android.app.Application;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;

public final class CongratulationViewModel extends BaseViewModel {
    public CongratulationViewModel(Application application) {
        super(application);
    }

    public final SingleLiveEvent<Boolean> getCongratulationEvent() {
        return congratulationEvent;
    }

    public final void notifyCongratulated() {
        congratulationEvent.setValue(true);
    }

    private final SingleLiveEvent<Boolean> congratulationEvent = new SingleLiveEvent<>();
}
