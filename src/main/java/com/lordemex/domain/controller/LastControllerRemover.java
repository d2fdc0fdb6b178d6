/*
 * Removes the last account's last controller from that account unless the controller is on new
 * firmware, and emits whether a last controller was found.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public class LastControllerRemover implements UseCase<Boolean> {

    //*************************************************************************
    //** Public methods
    //*************************************************************************

    @Override
    public Observable<Boolean> execute() {
        Account account = Injection.provideAccounts().getLastAccount();
        // A missing account or a missing last controller emits false. Every found controller emits
        // true, including one that new firmware keeps from being removed.
        if (account == null || account.getLastController() == null) {
            return Observable.just(false);
        } else {
            Controller controller = account.getLastController();
            if (controller == null) {
                return Observable.just(true);
            }
            // Only controllers not on new firmware are removed, by their controller key.
            if(!controller.isOnNewFirmware()) {
                account.removeController(controller.getControllerKey());
            }
            return Observable.just(true);
        }
    }
}
