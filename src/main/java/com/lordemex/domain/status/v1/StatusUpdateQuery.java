/*
 * Provides controller status updates as a snapshot from getCurrentStatusUpdate, which
 * getControllerTimestamp builds on, and as a stream from execute. The stream follows whichever
 * HTTP user-data provider UserDataProviderQuery emits and flattens that provider's status updates
 * into one sequence.
 */
package com.lordemex.domain.status.v1;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.UserDataProvider;
import com.lordemex.data.service.mios.http.controller.userdata.HttpUserDataProvider;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpStatusUpdate;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class StatusUpdateQuery implements UseCase<HttpStatusUpdate> {

    public static long getControllerTimestamp() {
        HttpStatusUpdate statusUpdate = getCurrentStatusUpdate();
        if (statusUpdate == null) {
            // Without a controller, an HTTP provider or a current update, the timestamp is 0.
            return 0L;
        } else {
            return statusUpdate.getControllerTimestamp();
        }
    }

    public static HttpStatusUpdate getCurrentStatusUpdate() {
        Controller controller = Injection.provideController();
        if (controller == null) return null;

        UserDataProvider userDataProvider = controller.getUserDataProvider();
        if (!(userDataProvider instanceof HttpUserDataProvider)) return null;

        return ((HttpUserDataProvider) userDataProvider).getCurrentStatusUpdateValue();
    }

    @Override
    public Observable<HttpStatusUpdate> execute() {
        // Unlike the count queries, this stream does not compose RxUtils.applySchedulers; it runs
        // on the io scheduler, and the count queries that map it add their own.
        return new UserDataProviderQuery().execute()
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .flatMap(userDataProvider -> {
                    if (userDataProvider == null) {
                        return null;
                    } else {
                        return userDataProvider.getStatusUpdates();
                    }
                });
    }
}
