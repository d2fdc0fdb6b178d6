/*
 * Emits the secureModeConfirmation field from each user data value, only when it differs from the
 * last one emitted. A null user data would make the map step throw.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class SecureModeConfirmationLoader implements UseCase<Integer> {

    @Override
    public Observable<Integer> execute(){
        return new CurrentUserDataLoader().execute()
                .map(userData->userData.secureModeConfirmation)
                .distinctUntilChanged()
                .compose(RxUtils.applySchedulers());
    }
}
