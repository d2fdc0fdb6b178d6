/*
 * Streams the enableUPnP value from the current user data, emitting only when it changes from the
 * previous value.
 */
package com.lordemex.domain.status.v1;

import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.CurrentUserDataLoader;

import rx.Observable;

public class UPnPEnabledQuery implements UseCase<Integer> {
    @Override
    public Observable<Integer> execute() {
        // Consecutive repeats of the same Integer are dropped by distinctUntilChanged.
        return new CurrentUserDataLoader().execute()
                .map(data -> data.enableUPnP)
                .distinctUntilChanged()
                .compose(RxUtils.applySchedulers());
    }
}
