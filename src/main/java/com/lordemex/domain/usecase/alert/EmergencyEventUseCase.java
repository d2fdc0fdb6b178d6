package com.lordemex.domain.usecase.alert;

import android.util.Pair;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.setup.LuStatusSource;

import l.e_2;

public class EmergencyEventUseCase implements UseCase<Void> {

    private final int eventType;

    private final String controllerId;

    public EmergencyEventUseCase(int eventType, String controllerId) {
        this.eventType = eventType;
        this.controllerId = controllerId;
    }

    @Override
    public e_2<Void> execute() {
        Account account = Injection.provideAccounts().getLastAccount();
        if (account != null) {
            // Waits for both the controller key and the LuStatus local time, pairing one value
            // from each stream before sending the event.
            return e_2.Y0(Injection.provideNonNullController().W(Controller::getControllerKey),
                    new LuStatusSource().execute().W(luStatusResponse -> luStatusResponse.localTime),
                    Pair::new).H(param -> sendEvent(account, param));
        } else {
            return e_2.B(new NullPointerException("null last account!"));
        }
    }

    private e_2 sendEvent(Account account, Pair key) {
        // The pair is (key, localTime), so second is the time and first is the key.
        return account.getCredentialsService()
                .sendEmergencyEvent(eventType, controllerId, (String) key.second, (String) key.first, Injection.provideCurrentUserPKAccount()).e(RxUtils.applySchedulers());
    }
}
