package com.prilenia.util.network;

import com.lordemex.data.accounts.AccountConnectionState;
import com.prilenia.util.observable.ObservableStatus;

/**
 * The connection state of the account, followed by the screens' connection watchers.
 */
public final class Storage extends ObservableStatus<AccountConnectionState> {
}
