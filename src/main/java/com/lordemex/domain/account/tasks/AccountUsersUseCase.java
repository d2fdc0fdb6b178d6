package com.lordemex.domain.account.tasks;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.account.AccountUsersList;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.ArrayList;

import l.e_2;

/**
 * Use case to fetch the users of the current account.
 */
public class AccountUsersUseCase implements UseCase<AccountUsersList> {

    @Override
    public e_2<AccountUsersList> execute() {
        final Account lastAccount = Injection.provideAccounts().getLastAccount();
        if (lastAccount != null) {
            return lastAccount.getCredentialsService().getAccountUsers()
                    .e(RxUtils.applySchedulers());
        } else {
            // Without an account emits an empty user list rather than failing.
            return e_2.T(new AccountUsersList(new ArrayList<>()));
        }
    }
}
