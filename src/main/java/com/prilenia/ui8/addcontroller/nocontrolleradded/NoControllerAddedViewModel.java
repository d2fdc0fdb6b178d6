/*
 * Backs a screen with two buttons and a back action. Each button first logs its own analytics
 * event and then posts true to its own LiveData, which the screen can observe. The back action
 * only sets the base view model's back-pressed flag.
 */
package com.prilenia.ui8.addcontroller.nocontrolleradded;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.ui8.dashboard.actions.AddNewHubEvent;
import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.dashboard.actions.HubsLearnMoreEvent;
import com.prilenia.uipro.base.BaseViewModel;

public final class NoControllerAddedViewModel extends BaseViewModel {

    private final AnalyticsTracker analyticsManager;

    private final MutableLiveData<Boolean> controllerAddedEvent;
    private final MutableLiveData<Boolean> noControllerEvent;

    public NoControllerAddedViewModel(Application application, AnalyticsTracker analyticsManager) {
        super(application);
        this.analyticsManager = analyticsManager;

        // Both events start with no value, so observers receive nothing until a click posts one.
        this.noControllerEvent = new MutableLiveData<Boolean>();
        this.controllerAddedEvent = new MutableLiveData<Boolean>();
    }

    public final MutableLiveData<Boolean> getControllerAddedEvent() {
        return this.controllerAddedEvent;
    }

    public final MutableLiveData<Boolean> getNoControllerEvent() {
        return this.noControllerEvent;
    }

    public final void onAddControllerClicked() {
        this.analyticsManager.logEvent(AddNewHubEvent.INSTANCE);
        // postValue delivers later on the main thread, and several posts made before delivery may
        // arrive as one; true is the only value ever posted.
        controllerAddedEvent.postValue(true);
    }

    public final void onBackPressed() {
        // Back is only flagged on the base view model; no analytics event is logged for it.
        setIsBackPressed(true);
    }

    public final void onNoControllerClicked() {
        this.analyticsManager.logEvent(HubsLearnMoreEvent.INSTANCE);
        noControllerEvent.postValue(true);
    }
}
