package com.lordemex.domain.account.tasks;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.accounts.UserAccountDataHolder;
import com.lordemex.data.service.mios.models.controller.UserAccountData;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.connection.AccountSource;

import l.e_2;
import l.s.a_2;

/**
 * Loads the user account data of the current account, optionally forcing a refresh first.
 */
public class UserAccountDataLoader implements UseCase<UserAccountData> {

    private final boolean refresh;

    public UserAccountDataLoader(boolean refresh) {
        this.refresh = refresh;
    }

    private e_2<UserAccountData> loadUserAccountData(Account account) {
        if (account == null) {
            // Without an account the stream emits a single null instead of failing.
            return e_2.T(null);
        } else {
            UserAccountDataHolder holder = account.getUserAccountDataHolder();
            if (refresh) {
                // Refresh is triggered before subscribing so the holder's observable can emit the
                // refreshed data.
                holder.refresh();
            }
            return holder.getUserAccountDataObservable();
        }
    }

    @Override
    public e_2<UserAccountData> execute() {
        return new AccountSource().execute()
                .b0(a_2.c())
                .H((Account it) -> loadUserAccountData(it))
                .e(RxUtils.applySchedulers());
    }
}
