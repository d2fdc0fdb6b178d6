/*
 * Loads the details of one controller by id through the details service of the last account. A
 * null id or a missing account yields a failed Single carrying a message rather than a thrown
 * exception, so callers receive every failure through the error channel.
 */
package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.Controller;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

public final class ControllerDetailsLoader {
    public Single<Controller.Details> loadControllerDetails(String controllerId) {
        if (controllerId == null) {
            Single<Controller.Details> missingId = Single.error(new RuntimeException("Controller Id is required"));
            return missingId;
        }
        // The account is read on each call, so a change of last account between calls changes
        // which service answers.
        Account account = Injection.provideAccounts().getLastAccount();
        if (account == null) {
            Single<Controller.Details> missingAccount = Single.error(new RuntimeException("Account is not available"));
            return missingAccount;
        }
        // The request runs on a background scheduler and results arrive on the main thread.
        Single<Controller.Details> details = account.getControllerDetailsService().getControllerDetails(controllerId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return details;
    }
}
