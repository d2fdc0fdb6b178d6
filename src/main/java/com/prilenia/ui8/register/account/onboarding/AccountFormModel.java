/*
 * Holds the observable fields that the account summary layout binds to, and keeps the derived
 * link-controller and create-account-only flags in step with the two input flags. The fragment
 * writes the display fields and the input flags, and the layout reads them.
 */
package com.prilenia.ui8.register.account.onboarding;

import android.annotation.SuppressLint;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * The derived flags depend only on hasController and allowAccountWithoutController, so those two
 * are the only flags callers should set directly.
 */
public class AccountFormModel {
    public final ObservableField<String> email = new ObservableField<>("");
    public final ObservableField<String> name = new ObservableField<>("");
    public final ObservableField<String> phone = new ObservableField<>("");
    public final ObservableField<String> mailing = new ObservableField<>("");
    /** Profile picture address; an empty one shows the default picture. */
    public final ObservableField<String> avatarUrl = new ObservableField<>("");
    public final ObservableField<CharSequence> title = new ObservableField<>("");
    
    @SuppressLint("SupportAnnotationUsage")
    public final ObservableInt imageRes = new ObservableInt(0);
    public final ObservableField<String> serialNumber = new ObservableField<>("");
    public final ObservableField<String> macAddress = new ObservableField<>("");
    public final ObservableBoolean hasController = new ObservableBoolean();
    public final ObservableBoolean showLinkController = new ObservableBoolean();
    public final ObservableBoolean showCreateAccountOnly = new ObservableBoolean();
    public final ObservableBoolean allowAccountWithoutController = new ObservableBoolean();
    /**
     * Read from a boolean resource each time the view is created.
     */
    public final ObservableBoolean showConnectionStatus = new ObservableBoolean(false);
    public final ObservableBoolean showSkipButton = new ObservableBoolean(false);


    public AccountFormModel() {
        // Recomputes the derived button flags whenever either input flag changes.
        Observable.OnPropertyChangedCallback updateLinkButton = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // With hasController true, both derived flags are false. With hasController false
                // and allow true, only showLinkController is true. With both false, only
                // showCreateAccountOnly is true, so the two are never true together.
                showLinkController.set(!hasController.get() && allowAccountWithoutController.get());
                showCreateAccountOnly.set(!hasController.get() && !allowAccountWithoutController.get());
            }
        };
        // The callback only fires on later changes, so the derived flags are computed once here
        // from the initial input values.
        hasController.addOnPropertyChangedCallback(updateLinkButton);
        allowAccountWithoutController.addOnPropertyChangedCallback(updateLinkButton);
        // The sender is null and the id is 0 because the callback reads neither.
        updateLinkButton.onPropertyChanged(null, 0);
    }
}
