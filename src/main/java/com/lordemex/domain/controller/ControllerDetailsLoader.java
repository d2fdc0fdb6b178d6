package com.lordemex.domain.controller;

import com.lordemex.data.accounts.Account;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.Controller;

import g.a.e0.c.a_2;
import g.a.y;

/**
 * Fetches details for one controller through the last account's details service.
 */
public final class ControllerDetailsLoader {
    public y<Controller.Details> loadControllerDetails(String controllerId) {
        if (controllerId == null) {
            // Fails early instead of querying with a null id.
            y<Controller.Details> missingId = y.t(new RuntimeException("Controller Id is required"));
            return missingId;
        }
        Account account = Injection.provideAccounts().getLastAccount();
        if (account == null) {
            y<Controller.Details> missingAccount = y.t(new RuntimeException("Account is not available"));
            return missingAccount;
        }
        // The request runs on a background scheduler and results arrive on the scheduler from
        // a_2.a().
        y<Controller.Details> details = account.getControllerDetailsService().getControllerDetails(controllerId).S(g.a.o0.a_2.c()).G(a_2.a());
        return details;
    }
}
