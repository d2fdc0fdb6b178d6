/*
 * Casts the EULA status result to StatusControllerEula and returns the same object; it is used
 * through one shared instance.
 */
package com.lordemex.data.accounts;

import com.lordemex.data.service.mios.http.controller.models.StatusControllerEula;

import rx.functions.Func1;

public final class EulaStatusMapper implements Func1 {

    public static final EulaStatusMapper instance = new EulaStatusMapper();

    private EulaStatusMapper() { }

    @Override
    public final Object call(Object it) {
        StatusControllerEula status = (StatusControllerEula) it;
        return status;
    }
}
