package com.lordemex.domain.connection;

import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.NetworkConnection;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

/**
 * Emits the device's network connection and each change of it.
 */
public class NetworkConnectionSource implements UseCase<NetworkConnection> {

    @Override
    public Observable<NetworkConnection> execute() {
        return Injection.provideNetworkConnectionUpdates().getNetworkConnectionObservable();
    }
}
