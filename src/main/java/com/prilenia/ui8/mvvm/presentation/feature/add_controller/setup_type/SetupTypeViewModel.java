/*
 * Holds the state for a screen that offers wired or wireless setup. It has two one-shot events,
 * which the trigger methods fire with TRUE, and two description strings. updateDescriptions reads
 * the stored wizard type from shared preferences, maps it to a WirelessConnectionSubtype and posts
 * a matching pair of wired and wireless texts. The descriptions stay empty for observers until
 * that method has run for a supported type.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.setup_type;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype;
import com.lordemex.android.R;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;

import kotlin.jvm.internal.Intrinsics;

public final class SetupTypeViewModel extends BaseViewModel {
    /**
     * The events only ever carry TRUE; the firing itself is the signal.
     */
    private final SingleLiveEvent<Boolean> wiredEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> wirelessEvent = new SingleLiveEvent<>();
    private final MutableLiveData<String> wiredDescription = new MutableLiveData<>();
    private final MutableLiveData<String> wirelessDescription = new MutableLiveData<>();

    public SetupTypeViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final MutableLiveData<String> getWiredDescription() {
        return this.wiredDescription;
    }

    public final SingleLiveEvent<Boolean> getWiredEvent() {
        return this.wiredEvent;
    }

    public final SingleLiveEvent<Boolean> getWirelessEvent() {
        return this.wirelessEvent;
    }

    public final MutableLiveData<String> getWirelessDescription() {
        return this.wirelessDescription;
    }

    public final void updateDescriptions() {
        String wizardType = SharedPreferencePersister.getInstance().get(Persister.Keys.ControllerWizardType);
        // valueOf throws IllegalArgumentException if the stored string names no constant. If
        // nothing is stored, the value is null and the switch is skipped.
        WirelessConnectionSubtype wirelessConnectionType = wizardType == null ? null : WirelessConnectionSubtype.valueOf(wizardType);
        // Only EZLO_SECURE and EZLO_PLUS post texts. Any other subtype, or none stored, leaves
        // both descriptions as they were.
        if (wirelessConnectionType != null) {
            switch (wirelessConnectionType) {
                case EZLO_SECURE:
                    // postValue lets this run off the main thread; observers get the value later,
                    // on the main thread.
                    getWiredDescription().postValue(getString(R.string.ui8_ezlo_secure_setup_wired_description));
                    getWirelessDescription().postValue(getString(R.string.ui8_ezlo_secure_setup_wireless_description));
                    return;
                case EZLO_PLUS:
                    getWiredDescription().postValue(getString(R.string.ui8_ezlo_plus_setup_wired_description));
                    getWirelessDescription().postValue(getString(R.string.ui8_ezlo_plus_setup_wireless_description));
                    return;
            }
        }
    }

    public final void triggerWiredEvent() {
        this.wiredEvent.setValue(Boolean.TRUE);
    }

    public final void triggerWirelessEvent() {
        this.wirelessEvent.setValue(Boolean.TRUE);
    }
}
