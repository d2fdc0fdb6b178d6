/*
 * Immutable bundle of a user's name, phone, mailing record and email that the presenter builds and
 * the fragment turns into display text; phone and mailing may be null.
 */
package com.prilenia.ui8.register.account.onboarding;

import com.prilenia.ui8.register.account.models.MailingWrapper;

public class AccountDetails {
    public final String firstName;
    public final String lastName;
    public final String phone;
    public final MailingWrapper mailing;
    public final String email;

    public AccountDetails(String firstName, String lastName, String phone,
                          MailingWrapper mailing, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.mailing = mailing;
        this.email = email;
    }
}
