/*
 * Requests the alert count for a controller over a time range and page size from the last
 * account's credentials service, on the schedulers RxUtils supplies.
 */
package com.lordemex.domain.usecase.alert;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.alerts.AlertCountResponse;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;
import rx.functions.Func0;

public class AlertCountUseCase implements UseCase<AlertCountResponse> {

    private final String controllerId;
    private final Long startTime;
    private final Long endTime;
    private final Long pageSize;

    /**
     * Parameters arrive as start, page size, end, the same order getAlertsCount takes them, even
     * though the fields are declared start, end, page size.
     */
    public AlertCountUseCase(String controllerId, Long startTime, Long pageSize, Long endTime) {
        this.controllerId = controllerId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pageSize = pageSize;
    }

    @Override
    public Observable<AlertCountResponse> execute() {
        // Deferred so that a missing last account is delivered as an error stream.
        return Observable.defer(new Func0<Observable<AlertCountResponse>>() {
            @Override
            public Observable<AlertCountResponse> call() {
                // The account is looked up on each subscription, so every subscriber uses
                // whichever account is last at that moment.
                return Injection.provideAccounts().getLastAccount().getCredentialsService().getAlertsCount(controllerId, startTime, pageSize, endTime);
            }
        }).compose(RxUtils.<AlertCountResponse>applySchedulers());
    }
}
