/*
 * Backs the discovery-progress screen from WizardManager callbacks registered in the constructor.
 * Added devices pile up in discoveredDevices. Each learn_progress event is turned at once into two
 * formatted strings, deviceCountText and descriptionText, through updateDeviceCounts, and
 * learn_finished sets learnComplete to true. finishedEvent is written only through
 * setFinishedEvent, while bind() posts cancelClickEvent. All LiveData writes outside the
 * constructor use postValue, so they may come from any thread.
 */
package com.prilenia.uipro.learningmode.devicediscoveryprogress;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.management.WizardManager;
import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.WizardEvent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeviceDiscoveryProgressViewModel extends BaseViewModel implements TitledScreen {
    /**
     * Posted true by bind() for every click, whatever view it came from.
     */
    private final SingleLiveEvent<Boolean> cancelClickEvent;
    private final MutableLiveData<Boolean> cancelEnabled;
    /**
     * Empty until the first learn_progress event or a direct call to updateDeviceCounts.
     */
    private final MutableLiveData<String> descriptionText;
    /**
     * Grows by one entry per device-added callback and is never cleared in this class; the getter
     * returns this same list.
     */
    private ArrayList<DeviceAdded> discoveredDevices = new ArrayList<>();
    private final MutableLiveData<String> deviceCountText;
    /**
     * Held as MutableLiveData but handed out as read-only LiveData, so setFinishedEvent is the way
     * to change it.
     */
    private final MutableLiveData<Boolean> finishedEvent;
    /**
     * Set true when the wizard reports learn_finished; it has no value before that.
     */
    private final MutableLiveData<Boolean> learnComplete;
    private final MutableLiveData<Boolean> progressVisible;
    private final MutableLiveData<CharSequence> titleText;
    private final WizardManager wizardInteractor;

    public DeviceDiscoveryProgressViewModel(Application application, WizardManager wizardInteractor) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(wizardInteractor, "wizardInteractor");
        this.wizardInteractor = wizardInteractor;
        this.cancelClickEvent = new SingleLiveEvent<>();
        this.deviceCountText = new MutableLiveData<>();
        this.descriptionText = new MutableLiveData<>();
        this.learnComplete = new MutableLiveData<>();
        this.finishedEvent = new MutableLiveData<>();
        this.titleText = new MutableLiveData<>(getString(R.string.ui8_devices_discovering));
        this.cancelEnabled = new MutableLiveData<>(true);
        this.progressVisible = new MutableLiveData<>();
        this.progressVisible.setValue(true);
        // Registration in the constructor means each instance starts receiving callbacks as soon
        // as it is built.
        wizardInteractor.registerDeviceAddedListener(new DeviceAddedListener());
        wizardInteractor.registerWizardEventListener(new WizardEventListener());
    }

    @Override
    public MutableLiveData<CharSequence> getTitle() {
        return this.titleText;
    }

    @Override
    public MutableLiveData<Boolean> getLoading() {
        // The loading LiveData required by TitledScreen is backed by cancelEnabled, which starts
        // as true.
        return this.cancelEnabled;
    }

    public final ArrayList<DeviceAdded> getDiscoveredDevices() {
        return this.discoveredDevices;
    }

    public final MutableLiveData<String> getDeviceCountText() {
        return this.deviceCountText;
    }

    public final MutableLiveData<String> getDescriptionText() {
        return this.descriptionText;
    }

    public final LiveData<Boolean> getFinishedEvent() {
        return this.finishedEvent;
    }

    public final SingleLiveEvent<Boolean> getCancelClickEvent() {
        return this.cancelClickEvent;
    }

    public final MutableLiveData<Boolean> getLearnComplete() {
        return this.learnComplete;
    }

    @Override
    public void bind(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        this.cancelClickEvent.postValue(true);
    }

    /**
     * The value reaches observers asynchronously, because postValue is used.
     */
    public final void setFinishedEvent(boolean finished) {
        this.finishedEvent.postValue(Boolean.valueOf(finished));
    }

    /**
     * Adapts the device-added callback to Kotlin's one-argument function type; invoke casts to
     * DeviceAdded and returns Unit.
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
            DeviceDiscoveryProgressViewModel.this.getDiscoveredDevices().add(deviceAdded);
        }
    }

    /**
     * Adapts the wizard-event callback; invoke casts to WizardEvent and returns Unit.
     */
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
            // Events without a name, and names other than the two below, are ignored.
            if (event != null) {
                DeviceDiscoveryProgressViewModel deviceDiscoveryProgressViewModel = DeviceDiscoveryProgressViewModel.this;
                if (Intrinsics.areEqual(event, "learn_finished")) {
                    deviceDiscoveryProgressViewModel.getLearnComplete().postValue(true);
                } else if (Intrinsics.areEqual(event, "learn_progress")) {
                    Integer devices = wizardEvent.getDevices();
                    // Both counts fall back to 0 when the event leaves them out, so a bare
                    // learn_progress event shows 0 of 0.
                    int currentCount = 0;
                    int deviceCount = devices == null ? 0 : devices.intValue();
                    Integer current = wizardEvent.getCurrent();
                    if (current != null) {
                        currentCount = current.intValue();
                    }
                    // Unlike the discovery screen, counts are published straight away as text
                    // rather than held for a later call.
                    deviceDiscoveryProgressViewModel.updateDeviceCounts(deviceCount, currentCount);
                }
            }
        }
    }

    /**
     * The count text gets the current count first and the total second: updateDeviceCounts(5, 2)
     * passes "2" and "5" to ui8_devices_discovered and "5" to ui8_devices_discovered_description.
     * Both texts are posted, so the method may be called off the main thread.
     */
    public final void updateDeviceCounts(int deviceCount, int currentCount) {
        this.deviceCountText.postValue(getString(R.string.ui8_devices_discovered, String.valueOf(currentCount), String.valueOf(deviceCount)));
        this.descriptionText.postValue(getString(R.string.ui8_devices_discovered_description, String.valueOf(deviceCount)));
    }
}
