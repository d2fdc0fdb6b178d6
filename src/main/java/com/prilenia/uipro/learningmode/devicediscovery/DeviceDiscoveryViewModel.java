/*
 * Backs the device-discovery screen with state fed by a WizardManager. The constructor registers
 * two callbacks with it: one appends each reported DeviceAdded to discoveredDevices, the other
 * handles wizard events. A learn_finished event fires learnFinishedEvent at once. A learn_progress
 * event only records the total and current counts in fields, so a caller must later call
 * postProgress() to publish them as one pair on progressEvent. bind() posts continueEvent, and the
 * TitledScreen getters expose the title and a flag that starts as true.
 */
package com.prilenia.uipro.learningmode.devicediscovery;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.management.WizardManager;
import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceDiscoveryViewModel extends BaseViewModel implements TitledScreen {
    /**
     * Posted true by bind() whatever view was clicked.
     */
    private final SingleLiveEvent<Boolean> continueEvent;
    /**
     * Written by the wizard listener on each learn_progress event and read by postProgress();
     * starts at 0, and a null current value in an event also sets it back to 0.
     */
    private int currentCount;
    /**
     * Grows by one entry per device-added callback and is never cleared in this class; the getter
     * returns this same list, so outside changes are seen here too.
     */
    private ArrayList<DeviceAdded> discoveredDevices = new ArrayList<>();
    /**
     * Total reported by the last learn_progress event, 0 before any arrives or when the event
     * carries no devices value.
     */
    private int deviceCount;
    private final MutableLiveData<Boolean> cancelEnabled;
    private final SingleLiveEvent<Boolean> learnFinishedEvent;
    private final SingleLiveEvent<Pair<Integer, Integer>> progressEvent;
    private final MutableLiveData<Boolean> progressVisible;
    private final MutableLiveData<CharSequence> titleText;
    private final WizardManager wizardInteractor;

    public DeviceDiscoveryViewModel(Application application, WizardManager wizardInteractor) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(wizardInteractor, "wizardInteractor");
        this.wizardInteractor = wizardInteractor;
        this.continueEvent = new SingleLiveEvent<>();
        this.learnFinishedEvent = new SingleLiveEvent<>();
        this.progressEvent = new SingleLiveEvent<>();
        // The title is resolved from resources once, when the view model is built.
        this.titleText = new MutableLiveData<>(getString(R.string.ui8_device_discovery));
        this.cancelEnabled = new MutableLiveData<>(true);
        this.progressVisible = new MutableLiveData<>();
        this.progressVisible.setValue(true);
        // Registration happens in the constructor, so callbacks can arrive as soon as the instance
        // exists, and every new instance registers its own pair of listeners.
        wizardInteractor.registerDeviceAddedListener(new DeviceAddedListener());
        wizardInteractor.registerWizardEventListener(new WizardEventListener());
    }

    @Override
    public MutableLiveData<CharSequence> getTitle() {
        return this.titleText;
    }

    /**
     * The loading LiveData required by TitledScreen is backed by cancelEnabled, which starts as
     * true.
     */
    @Override
    public MutableLiveData<Boolean> getLoading() {
        return this.cancelEnabled;
    }

    public final ArrayList<DeviceAdded> getDiscoveredDevices() {
        return this.discoveredDevices;
    }

    public final SingleLiveEvent<Boolean> getContinueEvent() {
        return this.continueEvent;
    }

    public final SingleLiveEvent<Boolean> getLearnFinishedEvent() {
        return this.learnFinishedEvent;
    }

    public final SingleLiveEvent<Pair<Integer, Integer>> getProgressEvent() {
        return this.progressEvent;
    }

    /**
     * The pair's first value is the total and its second the current count; after a learn_progress
     * event with devices 5 and current 2 this posts (5, 2), and before any event it posts (0, 0).
     * postValue lets this run off the main thread.
     */
    public final void postProgress() {
        this.progressEvent.postValue(new Pair<>(Integer.valueOf(this.deviceCount), Integer.valueOf(this.currentCount)));
    }

    @Override
    public void bind(View view) {
        // The view is only null-checked, so every click produces the same event.
        Intrinsics.checkNotNullParameter(view, "v");
        this.continueEvent.postValue(true);
    }

    /**
     * Adapts the WizardManager callback to Kotlin's one-argument function type: invoke casts its
     * argument to DeviceAdded, so any other type fails with ClassCastException, and returns Unit
     * as the function type requires.
     */
    private final class DeviceAddedListener extends Lambda implements Function1 {
        DeviceAddedListener() {
            super(1);
        }

        @Override
        public Object invoke(Object deviceAdded) {
            onDeviceAdded((DeviceAdded) deviceAdded);
            return Unit.INSTANCE;
        }

        public final void onDeviceAdded(DeviceAdded deviceAdded) {
            Intrinsics.checkNotNullParameter(deviceAdded, "newDevice");
            DeviceDiscoveryViewModel.this.getDiscoveredDevices().add(deviceAdded);
        }
    }

    // Progress events only store the counts; postProgress() publishes them.
    private final class WizardEventListener extends Lambda implements Function1 {
        WizardEventListener() {
            super(1);
        }

        @Override
        public Object invoke(Object wizardEvent) {
            onWizardEvent((WizardEvent) wizardEvent);
            return Unit.INSTANCE;
        }

        public final void onWizardEvent(WizardEvent wizardEvent) {
            Intrinsics.checkNotNullParameter(wizardEvent, "wizardEvent");
            String event = wizardEvent.getEvent();
            // Events without a name, and names other than the two checked below, are ignored.
            if (event != null) {
                DeviceDiscoveryViewModel deviceDiscoveryViewModel = DeviceDiscoveryViewModel.this;
                if (Intrinsics.areEqual(event, "learn_finished")) {
                    deviceDiscoveryViewModel.getLearnFinishedEvent().postValue(true);
                } else if (Intrinsics.areEqual(event, "learn_progress")) {
                    Integer devices = wizardEvent.getDevices();
                    // A missing devices value counts as 0 rather than keeping the previous total.
                    deviceDiscoveryViewModel.deviceCount = devices == null ? 0 : devices.intValue();
                    Integer current = wizardEvent.getCurrent();
                    deviceDiscoveryViewModel.currentCount = current != null ? current.intValue() : 0;
                }
            }
        }
    }
}
