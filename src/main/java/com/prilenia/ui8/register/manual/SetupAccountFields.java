/*
 * Observable state that the account setup layout binds to: three validated text fields, plain text
 * values, and flags the fragment sets from presenter calls to show, hide or enable parts of the
 * form. The fragment owns one instance for its whole life and hands it to each new binding, so
 * values survive view recreation.
 */
package com.prilenia.ui8.register.manual;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class SetupAccountFields {

    public final FieldState firstName = new FieldState();
    public final FieldState lastName = new FieldState();
    public final FieldState email = new FieldState();

    public final ObservableField<String> username = new ObservableField<>("");

    public final ObservableBoolean usernameEmpty = new ObservableBoolean(false);

    public final ObservableField<String> userType = new ObservableField<>("");

    public final ObservableField<String> controllersText = new ObservableField<>("");

    public final ObservableBoolean userTypeHidden = new ObservableBoolean(true);

    public final ObservableBoolean permissionsEnabled = new ObservableBoolean(false);

    public final ObservableBoolean isCurrentUser = new ObservableBoolean(false);

    public final ObservableBoolean controllersEnabled = new ObservableBoolean(false);

    public final ObservableBoolean termsVisible = new ObservableBoolean(false);

    public final ObservableBoolean inviteEnabled = new ObservableBoolean(false);

    // Shown until the screen hides it.
    public final ObservableBoolean titleVisible = new ObservableBoolean(true);

    {
        // Keeps usernameEmpty in step with username; it starts false and is only recomputed once
        // username changes.
        username.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                usernameEmpty.set(TextUtils.isEmpty(username.get()));
            }
        });
    }

}
