/*
 * Casts the controllers list result to ControllersWifiArray and returns the same object; Accounts
 * passes its one shared instance to map.
 */
package com.lordemex.data.accounts;

import com.lordemex.data.service.mios.http.controller.models.ControllersWifiArray;

import rx.functions.Func1;

public final class ControllersListMapper implements Func1 {

    public static final ControllersListMapper instance = new ControllersListMapper();

    private ControllersListMapper() { }

    @Override
    public final Object call(Object it) {
        ControllersWifiArray controllers = (ControllersWifiArray) it;
        return controllers;
    }
}
