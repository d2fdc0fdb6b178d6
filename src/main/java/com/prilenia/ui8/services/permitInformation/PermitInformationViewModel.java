package com.prilenia.ui8.services.permitInformation;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * State of the permit information screen. The screen sets it through the state names (required,
 * accepted, not required, permit accepted); the layout reads the form, message and check box names.
 * Where both name the same thing they are the same observable.
 */
public class PermitInformationViewModel {

    public final ObservableField<String> permitNumber = new ObservableField<>("");
    public final ObservableField<String> permitDate = new ObservableField<>("");
    public final ObservableBoolean permitNumberEmpty = new ObservableBoolean(true);

    /**
     * The permit form is shown only while a permit is required.
     */
    public final ObservableBoolean permitFormVisible = new ObservableBoolean(false);
    public final ObservableBoolean requiredState = permitFormVisible;

    public final ObservableBoolean permitNotRequired = new ObservableBoolean(false);
    public final ObservableBoolean notRequiredState = permitNotRequired;

    public final ObservableBoolean acceptedState = new ObservableBoolean(false);
    public final ObservableBoolean permitRejected = new ObservableBoolean(false);

    /**
     * The check box by which the user accepts the permit terms.
     */
    public final ObservableBoolean permitCheckBoxChecked = new ObservableBoolean(false);
    public final ObservableBoolean permitAccepted = permitCheckBoxChecked;
    public final ObservableBoolean permitCheckBoxEnabled = new ObservableBoolean(true);
}
