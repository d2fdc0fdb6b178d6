/*
 * Converts the manually entered NewUserData into two account models: a mailing wrapper that holds
 * the names, and a user account wrapper that also carries the email and a language key.
 */
package com.prilenia.ui8.utils;

import com.prilenia.ui8.register.account.models.AccountDataWrapper;
import com.prilenia.ui8.register.account.models.MailingWrapper;
import com.prilenia.ui8.register.manual.NewUserData;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

public final class AccountDataMapper {

    public static AccountDataWrapper toMailingAccountData(NewUserData newUserData) {
        MailingWrapper mailingWrapper = new MailingWrapper()
                .setLine1(newUserData.firstName)
                .setLine2(newUserData.lastName);

        return new AccountDataWrapper().setSecondaryMailing(mailingWrapper);
    }

    public static UserAccountDataWrapper toUserAccountData(NewUserData newUserData) {
        UserAccountDataWrapper userAccountDataWrapper = new UserAccountDataWrapper();
        userAccountDataWrapper.setLastName(newUserData.lastName);
        userAccountDataWrapper.setFirstName(newUserData.firstName);
        userAccountDataWrapper.setEmail(newUserData.emailAddress);
        // The language key is read from an integer resource of the injected application context,
        // so that context must be available when this runs.
        userAccountDataWrapper.setPkLanguage(Injection.provideContext().getResources().getInteger(R.integer.pk_language_int));
        return userAccountDataWrapper;
    }
}
