/*
 * Casts the EULA result to ControllerEula and returns the same object, through one shared
 * instance.
 */
package com.lordemex.data.accounts;

import com.lordemex.data.service.mios.http.controller.models.ControllerEula;

import rx.functions.Func1;

public final class EulaMapper implements Func1 {

    public static final EulaMapper instance = new EulaMapper();

    private EulaMapper() { }

    @Override
    public final Object call(Object it) {
        ControllerEula eula = (ControllerEula) it;
        return eula;
    }
}
