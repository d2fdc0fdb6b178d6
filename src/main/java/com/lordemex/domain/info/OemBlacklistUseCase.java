/*
 * Loads the OEM blacklist from the info configuration service built for the current configuration,
 * reduces it to the plain string values of its entries in their order, and delivers the result on
 * the shared schedulers.
 */
package com.lordemex.domain.info;

import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import rx.Observable;

/**
 * Responsible for loading the values of the OEM blacklist.
 */
public class OemBlacklistUseCase implements UseCase<List<String>> {

    @Override
    public Observable<List<String>> execute() {
        return Injection.provideServicesFactory().buildInfoConfigService(ConfigurationHolder.getConfiguration())
                .getBlacklist()
                .map(blacklist -> {
                    // toList always emits exactly one list, even an empty one, so first() has a
                    // value when the blacklist has no entries.
                    return Observable.from(blacklist.blacklist)
                            .map(item -> item.value)
                            .toList()
                            .toBlocking()
                            .first();
                })
                .compose(RxUtils.applySchedulers());
    }
}
