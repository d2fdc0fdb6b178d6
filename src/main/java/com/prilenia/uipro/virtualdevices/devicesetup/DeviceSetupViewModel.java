/*
 * Tracks whether the user set up the device as a switch or as dimmers and lights. selectSwitch and
 * selectDimmers set two LiveData flags as an exclusive pair and keep the display name in step with
 * them. getCommands derives the command list from the dimmer flag alone. The constructor starts in
 * the switch state, which matches the initial display name, and onDoneClicked fires a single-shot
 * done event.
 */
package com.prilenia.uipro.virtualdevices.devicesetup;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DeviceSetupViewModel extends BaseViewModel {
    private final SingleLiveEvent<Boolean> doneEvent = new SingleLiveEvent<>();
    private MutableLiveData<Boolean> switchEnabled = new MutableLiveData<>();
    private MutableLiveData<Boolean> dimmersEnabled = new MutableLiveData<>();

    /**
     * Field initializers run after the BaseViewModel constructor returns, so getString is called
     * only after the application has been passed up.
     */
    private String selectedTypeName = getString(R.string.ui8_ucase_switch);

    public String getSelectedTypeName() {
        return selectedTypeName;
    }

    /**
     * After selectSwitch this returns [power_command], and after selectDimmers it returns
     * [power_command, dimmer_command]. areEqual treats a null flag as false, so a missing value
     * gives the switch list.
     */
    public List<String> getCommands() {
        ArrayList list = new ArrayList();
        list.add("power_command");

        Boolean dimmers = dimmersEnabled.getValue();
        if (Intrinsics.areEqual(dimmers, true)) {
            list.add("dimmer_command");
        }

        return list;
    }

    public MutableLiveData<Boolean> getDimmersEnabled() {
        return dimmersEnabled;
    }

    public SingleLiveEvent<Boolean> getDoneEvent() {
        return doneEvent;
    }

    public MutableLiveData<Boolean> getSwitchEnabled() {
        return switchEnabled;
    }

    public void selectDimmers() {
        // setValue applies the change at once, and LiveData requires it to be called on the main
        // thread, so both select methods must run there.
        this.switchEnabled.setValue(Boolean.valueOf(false));
        this.dimmersEnabled.setValue(Boolean.valueOf(true));

        selectedTypeName = getString(R.string.ui8_dimmers_and_lights);
    }

    public void onDoneClicked() {
        this.doneEvent.postValue(true);
    }

    public void selectSwitch() {
        this.switchEnabled.setValue(Boolean.valueOf(true));
        this.dimmersEnabled.setValue(Boolean.valueOf(false));

        selectedTypeName = getString(R.string.ui8_ucase_switch);
    }

    public DeviceSetupViewModel(@NotNull Application application) {
        super(application);

        // Starting with switch on and dimmers off keeps the flags consistent with the switch
        // display name set above.
        this.switchEnabled.setValue(Boolean.valueOf(true));
        this.dimmersEnabled.setValue(Boolean.valueOf(false));
    }
}
