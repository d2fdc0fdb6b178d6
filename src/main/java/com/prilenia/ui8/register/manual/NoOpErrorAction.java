/*
 * Error fallback for the controller loading stream: it swallows any error and emits null in place
 * of the list, which onControllersLoaded ignores.
 */
package com.prilenia.ui8.register.manual;

import com.lordemex.data.service.mios.models.configuration.Controller;

import java.util.List;

import rx.functions.Func1;

public final class NoOpErrorAction implements Func1<Throwable, List<Controller.Simple>> {

    public static final NoOpErrorAction INSTANCE = new NoOpErrorAction();

    private NoOpErrorAction() {
    }

    @Override
    public final List<Controller.Simple> call(Throwable t) {
        return null;
    }
}
