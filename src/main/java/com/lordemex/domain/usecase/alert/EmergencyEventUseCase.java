/*
 * Sends an emergency event of a given type for a controller, first pairing the current controller
 * key with the local time from a LuStatus request.
 */
package com.lordemex.domain.usecase.alert;

import android.util.Pair;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.setup.LuStatusSource;

import rx.Observable;

public class EmergencyEventUseCase implements UseCase<Void> {

    private final int eventType;

    private final String controllerId;

    public EmergencyEventUseCase(int eventType, String controllerId) {
        this.eventType = eventType;
        this.controllerId = controllerId;
    }

    @Override
    public Observable<Void> execute() {
        Account account = Injection.provideAccounts().getLastAccount();
        if (account != null) {
            // zip emits a pair only once both sources have a value, with the controller key first
            // and the local time second, and flatMap makes one send for each pair.
            return Observable.zip(Injection.provideNonNullController().map(Controller::getControllerKey),
                    new LuStatusSource().execute().map(luStatusResponse -> luStatusResponse.localTime),
                    Pair::new).flatMap(param -> sendEvent(account, param));
        } else {
            return Observable.error(new NullPointerException("null last account!"));
        }
    }

    private Observable sendEvent(Account account, Pair key) {
        return account.getCredentialsService()
                .sendEmergencyEvent(eventType, controllerId, (String) key.second, (String) key.first, Injection.provideCurrentUserPKAccount()).compose(RxUtils.applySchedulers());
    }
}
