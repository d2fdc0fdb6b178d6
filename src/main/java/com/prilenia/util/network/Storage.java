package com.prilenia.util.network;

import com.lordemex.data.accounts.AccountConnectionEvents;
import com.lordemex.data.accounts.AccountConnectionState;

import rx.Observable;

/**
 * The account's connection state (logged in or out, and which account).
 */
public class Storage extends ObservableStatus<AccountConnectionState> {

    @Override
    protected Observable<AccountConnectionState> source() {
        return AccountConnectionEvents.getInstance().observeAccountState();
    }
}
