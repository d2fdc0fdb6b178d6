package com.prilenia.ui8.services.configure.contacts;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * The values the emergency contacts form binds: the three contacts and whether saving is allowed.
 * Every text the user types into a contact goes to the host.
 */
public class EmergencyContactsForm {

    public final EmergencyContactViewModel primaryContact = new EmergencyContactViewModel(EmergencyContactType.CONTACT_PRIMARY);
    public final EmergencyContactViewModel contact2 = new EmergencyContactViewModel(EmergencyContactType.CONTACT_2);
    public final EmergencyContactViewModel contact3 = new EmergencyContactViewModel(EmergencyContactType.CONTACT_3);
    public final ObservableBoolean saveEnabled = new ObservableBoolean(false);

    private final EmergencyContactsHost host;

    public EmergencyContactsForm(EmergencyContactsHost host) {
        this.host = host;
        watch(primaryContact);
        watch(contact2);
        watch(contact3);
    }

    private void watch(EmergencyContactViewModel contact) {
        watch(contact.type, EmergencyContactField.FIRST_NAME, contact.firstName.text);
        watch(contact.type, EmergencyContactField.LAST_NAME, contact.lastName.text);
        watch(contact.type, EmergencyContactField.PHONE, contact.phone.text);
        watch(contact.type, EmergencyContactField.PASSCODE, contact.passcode.text);
    }

    private void watch(EmergencyContactType type, EmergencyContactField field, ObservableField<String> text) {
        text.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (host != null) {
                    host.onFieldChanged(type, field, text.get());
                }
            }
        });
    }
}
