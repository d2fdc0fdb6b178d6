package com.lordemex.domain.account.tasks;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.account.AccountData;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

/**
 * Use case to fetch account data information for current account.
 */
public class AccountDataUseCase implements UseCase<AccountData> {

    @Override
    public Observable<AccountData> execute() {
        // Without an account the stream completes empty; fetch errors become a null result through
        // AccountDataErrorHandler.
        if (Injection.provideAccounts().getLastAccount() != null) {
            return Injection.provideAccounts().getLastAccount().getCredentialsService()
                    .getAccountData()
                    .onErrorReturn(AccountDataErrorHandler.INSTANCE)
                    .compose(RxUtils.applySchedulers());
        } else {
            return Observable.empty();
        }
    }

    // Errors while fetching account data yield a null result.
    static AccountData nullOnFetchError(Throwable e) {
        return null;
    }
}
