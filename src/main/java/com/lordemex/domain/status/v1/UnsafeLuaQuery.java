/*
 * Streams the unsafeLua value from the current user data and skips consecutive repeats, so each
 * emission marks a change.
 */
package com.lordemex.domain.status.v1;

import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.CurrentUserDataLoader;

import rx.Observable;

public class UnsafeLuaQuery implements UseCase<Integer> {

    @Override
    public Observable<Integer> execute() {
        return new CurrentUserDataLoader().execute()
                .map(data -> data.unsafeLua)
                .distinctUntilChanged()
                .compose(RxUtils.applySchedulers());
    }
}
