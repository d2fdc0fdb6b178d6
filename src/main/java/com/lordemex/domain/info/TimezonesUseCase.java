/*
 * Loads the list of available time zones through a rapid-response client built from the last
 * account's configuration on each execute call, so the account current at that moment is used,
 * then applies the shared schedulers.
 */
package com.lordemex.domain.info;

import com.lordemex.data.accounts.Accounts;
import com.lordemex.data.service.mios.http.MiosRapidResponse;
import com.lordemex.data.service.mios.models.info.TimezonesResponse;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

/**
 * Loads list of available time zones.
 */
public class TimezonesUseCase implements UseCase<TimezonesResponse> {
    @Override
    public Observable<TimezonesResponse> execute() {
        MiosRapidResponse miosRapidResponse = new MiosRapidResponse(Accounts.getInstance().getLastAccount().getConfiguration());
        return miosRapidResponse.getTimezones().compose(RxUtils.applySchedulers());
    }
}
