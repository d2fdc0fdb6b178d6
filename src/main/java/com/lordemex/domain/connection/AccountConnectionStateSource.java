package com.lordemex.domain.connection;

import com.lordemex.data.accounts.AccountConnectionEvents;
import com.lordemex.data.accounts.AccountConnectionState;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

/**
 * Emits the sign-in state of the current account, then every change of it.
 */
public class AccountConnectionStateSource implements UseCase<AccountConnectionState> {

    @Override
    public Observable<AccountConnectionState> execute() {
        return AccountConnectionEvents.getInstance().observeAccountState();
    }
}
