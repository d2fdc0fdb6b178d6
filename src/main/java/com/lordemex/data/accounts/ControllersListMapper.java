package com.lordemex.data.accounts;

import com.lordemex.data.service.mios.http.controller.models.ControllersWifiArray;

import l.n.f_2;

/**
 * Identity mapper; the cast fails fast if the item is not a ControllersWifiArray.
 */
public final class ControllersListMapper implements f_2 {

    public static final ControllersListMapper instance = new ControllersListMapper();

    private ControllersListMapper() { }

    @Override
    public final Object call(Object it) {
        ControllersWifiArray controllers = (ControllersWifiArray) it;
        return controllers;
    }
}
