/*
 * Groups data-binding observables for a service location screen: one text value per form entry,
 * each starting as "", FieldState holders for zip and state, a loading flag, lists of errors and
 * timezone names, and a submit flag. Both flags start false, so submit stays disabled until
 * something sets it.
 */
package com.prilenia.ui8.services.configure.location;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableArrayList;

import com.prilenia.ui8.register.manual.FieldState;

public class ServiceLocationObservables {

    public final ObservableField<String> firstName = new ObservableField<>("");
    public final ObservableField<String> lastName = new ObservableField<>("");
    /**
     * Zip and state use FieldState instead of a plain text observable.
     */
    public final FieldState zip = new FieldState();
    public final ObservableField<String> timezone = new ObservableField<>("");
    public final ObservableField<String> address = new ObservableField<>("");
    public final ObservableField<String> address2 = new ObservableField<>("");
    public final ObservableField<String> city = new ObservableField<>("");
    public final FieldState state = new FieldState();
    public final ObservableField<String> county = new ObservableField<>("");
    public final ObservableField<String> crossStreet = new ObservableField<>("");
    public final ObservableField<String> specialInstructions = new ObservableField<>("");
    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    public final ObservableArrayList<String> errors = new ObservableArrayList<>();
    public final ObservableArrayList<String> timezones = new ObservableArrayList<>();
    public final ObservableBoolean submitEnabled = new ObservableBoolean(false);

    public ServiceLocationObservables() {
    }
}
