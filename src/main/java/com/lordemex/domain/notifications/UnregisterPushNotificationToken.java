/*
 * Unregisters a push token through the last account's credentials service. Any response maps to
 * true and any error from that call maps to false. The result is delivered on the schedulers from
 * RxUtils.applySchedulers.
 */
package com.lordemex.domain.notifications;

import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class UnregisterPushNotificationToken implements UseCase<Boolean> {

    private final String pushToken;

    public UnregisterPushNotificationToken(String pushToken) {
        this.pushToken = pushToken;
    }

    @Override
    public Observable<Boolean> execute() {
        return Injection.provideAccounts()
                .getLastAccount()
                .getCredentialsService()
                .unregisterPushNotificationToken(pushToken)
                .map(response -> true)
                .onErrorReturn(throwable -> false)
                .compose(RxUtils.applySchedulers());
    }
}
