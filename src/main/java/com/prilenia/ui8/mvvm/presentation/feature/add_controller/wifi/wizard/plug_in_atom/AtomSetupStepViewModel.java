/*
 * Holds the icon and instruction text for the power-up step of a controller setup wizard.
 * initialize injects Resources, reads the wizard type saved in shared preferences and, when one is
 * stored, passes it to updateForSubtype, which picks a drawable and a string for that subtype. The
 * view binds to the two observable fields through their getters and sees icon 0 and empty text
 * until a subtype has been applied.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.plug_in_atom;

import android.content.res.Resources;

import androidx.databinding.ObservableField;

import com.prilenia.ui8.di.DependencyProvider;
import com.prilenia.ui8.base.viewmodel.BaseViewModel;
import com.prilenia.ui8.markers.MarkerInterface;
import com.prilenia.ui8.mvvm.presentation.feature.add_controller.WirelessConnectionSubtype;
import com.lordemex.android.R;
import com.lordemex.data.persistence.Persister;
import com.lordemex.data.persistence.SharedPreferencePersister;

import javax.inject.Inject;

@SuppressWarnings("WeakerAccess")
public final class AtomSetupStepViewModel extends BaseViewModel implements MarkerInterface {

    @Inject
    public Resources res;

    private final ObservableField<Integer> iconResId = new ObservableField<>(0);
    private final ObservableField<String> instructions = new ObservableField<>("");

    /**
     * Sets the icon and then the text for the subtype, reading strings through getRes(), so it
     * only works once res has been injected. A subtype with no case here leaves both fields as
     * they were.
     */
    public final void updateForSubtype(WirelessConnectionSubtype wirelessConnectionSubtype) {
        switch (wirelessConnectionSubtype) {
            case ATOM:
                iconResId.set(R.drawable.ic_atom_setup_1);
                instructions.set(getRes().getString(R.string.ui8_instructions_1_plug_atom));
                break;
            case PLUG_HUB:
                iconResId.set(R.drawable.ic_plughub_setup_1);
                instructions.set(getRes().getString(R.string.ui8_instructions_1_plug_plughub));
                break;
            case WATER_VALVE:
                iconResId.set(R.drawable.ic_water_valve_setup_1);
                instructions.set(getRes().getString(R.string.ui8_instructions_1_water_valve));
                break;
            case EZLO_SECURE:
                iconResId.set(R.drawable.ic_ezlo_secure_wizard_power_adapter);
                instructions.set(getRes().getString(R.string.ui8_ezlo_secure_wizard_power_adapter));
                break;
            case EZLO_PLUS:
                iconResId.set(R.drawable.ic_ezlo_plus_wizard_power_adapter);
                instructions.set(getRes().getString(R.string.ui8_ezlo_plus_wizard_power_adapter));
                break;
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        // Injection must come before updateForSubtype below, because that method reads res through
        // getRes().
        DependencyProvider.instance.getDeviceComponent(getDisposables()).injectPlugInAtom(this);
        String wizardType = SharedPreferencePersister.getInstance().get(Persister.Keys.ControllerWizardType);
        if(wizardType != null)
        {
            // valueOf needs the stored string to match a constant name exactly, so "ATOM" selects
            // the atom icon and text, while any other unknown string throws
            // IllegalArgumentException.
            updateForSubtype(WirelessConnectionSubtype.valueOf(wizardType));
        }
    }

    public ObservableField<String> getInstructions() {
        return instructions;
    }

    public ObservableField<Integer> getIconResId() {
        return iconResId;
    }

    public Resources getRes() {
        return res;
    }
}
