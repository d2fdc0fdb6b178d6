package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

import l.e_2;

public class UserAccountDataLoader implements UseCase<UserAccountDataWrapper> {

    @Override
    public e_2<UserAccountDataWrapper> execute() {
        Account account = Injection.provideAccounts().getLastAccount();
        if (account == null || account.getCredentialsService() == null) {
            return e_2.B(new Throwable("Account is null"));
        } else {
            return account.getCredentialsService()
                    .getUserAccountData()
                    .W(UserAccountDataWrapper::new)
                    .e(RxUtils.applySchedulers());
        }
    }

}
