package com.lordemex.data.accounts;

import com.lordemex.data.service.mios.http.controller.models.ControllerEula;

import l.n.f_2;

/**
 * Identity mapper: the cast only checks that the item is a ControllerEula.
 */
public final class EulaMapper implements f_2 {

    public static final EulaMapper instance = new EulaMapper();

    private EulaMapper() { }

    @Override
    public final Object call(Object it) {
        ControllerEula eula = (ControllerEula) it;
        return eula;
    }
}
