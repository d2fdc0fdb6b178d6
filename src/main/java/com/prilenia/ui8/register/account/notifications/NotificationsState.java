/*
 * An immutable snapshot of the notifications step: five switch states, whether the footer shows,
 * the text of the phone or country search field and an error text, all fixed when the object is
 * built.
 */
package com.prilenia.ui8.register.account.notifications;

/**
 * What the notifications step shows, as RegisterNotificationsPresenter hands it to the view in one
 * piece (RegisterNotificationsFragment.showNotificationsState).
 */
public class NotificationsState {
    public final boolean smsEnabled;
    public final boolean emailEnabled;
    public final boolean pushEnabled;
    public final boolean phoneValidationEnabled;
    public final boolean countryCodeEnabled;
    public final boolean footerEnabled;
    /**
     * In the presenter's showState this holds the phone number typed so far, footerEnabled is
     * passed as true and errorText as empty.
     */
    public final String countrySearch;
    public final String errorText;

    public NotificationsState(boolean smsEnabled, boolean emailEnabled, boolean pushEnabled, boolean phoneValidationEnabled,
                              boolean countryCodeEnabled, boolean footerEnabled, String countrySearch, String errorText) {
        this.smsEnabled = smsEnabled;
        this.emailEnabled = emailEnabled;
        this.pushEnabled = pushEnabled;
        this.phoneValidationEnabled = phoneValidationEnabled;
        this.countryCodeEnabled = countryCodeEnabled;
        this.footerEnabled = footerEnabled;
        this.countrySearch = countrySearch;
        this.errorText = errorText;
    }
}
