/*
 * Registers a push token and device id with the credentials service of the last account, and
 * reports the outcome as a Boolean on the schedulers from RxUtils.applySchedulers. A missing
 * account or credentials service produces an error stream. A failed registration call produces
 * false instead of an error.
 */
package com.lordemex.domain.notifications;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class RegisterPushNotificationToken implements UseCase<Boolean> {

    private final String pushToken;
    private final String deviceId;

    public RegisterPushNotificationToken(String pushToken, String deviceId) {
        this.pushToken = pushToken;
        this.deviceId = deviceId;
    }

    @Override
    public Observable<Boolean> execute() {
        Account lastAccount = Injection.provideAccounts().getLastAccount();
        // Both values are checked before the call chain. A null account or service therefore
        // reaches the subscriber as an Observable error instead of a NullPointerException thrown
        // out of execute.
        if (lastAccount == null
                || lastAccount.getCredentialsService() == null) {
            return Observable.error(new Exception("Account is null"));
        }
        // The response content is ignored: any emitted response becomes true, and onErrorReturn
        // turns a failed request into false. Subscribers therefore never see an error from the
        // network call itself.
        return Injection.provideAccounts()
                .getLastAccount()
                .getCredentialsService()
                .registerPushNotificationToken(pushToken, deviceId)
                .map(response -> true)
                .onErrorReturn(throwable -> false)
                .compose(RxUtils.applySchedulers());
    }
}
