/*
 * Observable form fields for the name, the PIN and the device id, each starting as an empty string
 * rather than null.
 */
package com.prilenia.ui8.devices.pinCodes.addPinCode;

import androidx.databinding.ObservableField;

public class AddPinCodeViewModel {
    public final ObservableField<String> name = new ObservableField<>("");
    public final ObservableField<String> pinCode = new ObservableField<>("");
    public final ObservableField<String> deviceId = new ObservableField<>("");
}
