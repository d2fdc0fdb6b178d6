/*
 * Bindable state for the notifications step of registration. The constructor wires derived flags
 * through property callbacks. continueEnabled follows footerEnabled or emailEnabled, and
 * canContinue follows phoneSelected and continueEnabled. validationRequired is written by two
 * links, the later one also requiring smsEnabled. Derived flags start at their field initialisers
 * and are recomputed only when an input changes, and ObservableBoolean only notifies on a real
 * change, so chains settle step by step.
 */
package com.prilenia.ui8.register.account.notifications;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prilenia.ui8.register.manual.FieldState;

public class NotificationsViewModel {
    public final ObservableBoolean canContinue = new ObservableBoolean(false);
    public final ObservableField<String> buttonText = new ObservableField<>("");
    public final ObservableBoolean continueEnabled = new ObservableBoolean(true);
    public final ObservableField<String> errorText = new ObservableField<>("");
    public final FieldState countrySearch = new FieldState();
    public final ObservableBoolean countryCodeEnabled = new ObservableBoolean(false);
    public final ObservableBoolean countryCodeSelected = new ObservableBoolean(false);
    public final ObservableBoolean emailEnabled = new ObservableBoolean(false);
    public final ObservableBoolean footerEnabled = new ObservableBoolean(true);
    public final ObservableField<String> footerText = new ObservableField<>("");
    public final ObservableBoolean phoneValidationEnabled = new ObservableBoolean(false);
    public final ObservableBoolean phoneSelected = new ObservableBoolean(false);
    public final ObservableBoolean pushEnabled = new ObservableBoolean(false);
    public final ObservableBoolean smsFieldVisible = new ObservableBoolean(true);
    public final ObservableBoolean smsEnabled = new ObservableBoolean(true);
    public final ObservableBoolean smsSelected = new ObservableBoolean(false);
    public final ObservableBoolean validationRequired = new ObservableBoolean(false);
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean firstProgressVisible = new ObservableBoolean(false);

    public NotificationsViewModel() {
        // emailEnabled turning true while footerEnabled is false sets continueEnabled true, and
        // that change in turn recomputes canContinue and validationRequired.
        linkOr(this.footerEnabled, this.emailEnabled, this.continueEnabled);
        // canContinue is true only when phone is the selected tab and continuing is enabled.
        linkAnd(this.phoneSelected, this.continueEnabled, this.canContinue);
        // Both this link and the next write validationRequired; a change to smsEnabled only runs
        // the next one.
        linkAnd(this.countryCodeSelected, this.continueEnabled, this.validationRequired);
        // countryCodeSelected true, continueEnabled true and smsEnabled false give false.
        linkAllAnd(this.countryCodeSelected, this.continueEnabled, this.smsEnabled, this.validationRequired);
    }

    /**
     * One callback is shared by both inputs, so a change to either recomputes the result; nothing
     * is computed at link time.
     */
    private static void linkAnd(final ObservableBoolean base, final ObservableBoolean condition, final ObservableBoolean result) {
        Observable.OnPropertyChangedCallback updater = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                result.set(base.get() && condition.get());
            }
        };
        base.addOnPropertyChangedCallback(updater);
        condition.addOnPropertyChangedCallback(updater);
    }

    private static void linkAllAnd(final ObservableBoolean base, final ObservableBoolean condition1, final ObservableBoolean condition2, final ObservableBoolean result) {
        Observable.OnPropertyChangedCallback updater = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                result.set((base.get() && condition1.get()) && condition2.get());
            }
        };
        base.addOnPropertyChangedCallback(updater);
        condition1.addOnPropertyChangedCallback(updater);
        condition2.addOnPropertyChangedCallback(updater);
    }

    private static void linkOr(final ObservableBoolean base, final ObservableBoolean condition, final ObservableBoolean result) {
        Observable.OnPropertyChangedCallback updater = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                result.set(base.get() || condition.get());
            }
        };
        base.addOnPropertyChangedCallback(updater);
        condition.addOnPropertyChangedCallback(updater);
    }
}
