package com.prilenia.ui8.services.configure.contacts;

import androidx.databinding.ObservableBoolean;

import com.prilenia.ui8.register.manual.FieldState;

/**
 * One contact of the emergency contacts form as its item layout binds it: the four inputs with
 * their errors, whether it can be edited and whether it is shown as complete.
 */
public class EmergencyContactViewModel {

    public final EmergencyContactType type;
    public final FieldState firstName = new FieldState();
    public final FieldState lastName = new FieldState();
    public final FieldState phone = new FieldState();
    public final FieldState passcode = new FieldState();
    public final ObservableBoolean enabled = new ObservableBoolean(false);
    public final ObservableBoolean visible = new ObservableBoolean(false);

    public EmergencyContactViewModel(EmergencyContactType type) {
        this.type = type;
    }
}
