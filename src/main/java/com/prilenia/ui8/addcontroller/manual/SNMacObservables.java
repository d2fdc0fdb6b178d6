/*
 * Holds the bindable state of the serial and MAC form. The two text fields start empty, and the
 * hint image resource id starts unset.
 */
package com.prilenia.ui8.addcontroller.manual;

import androidx.databinding.ObservableField;

public class SNMacObservables {
    public final ObservableField<String> serialNumber = new ObservableField<>("");
    public final ObservableField<String> macAddress = new ObservableField<>("");
    public final ObservableField<Integer> hintDrawable = new ObservableField<>();
}
