/*
 * Used with onErrorReturn in ControllersPresenterImpl, so a failed controller load emits null
 * instead of an error, and onControllersLoaded then ignores it.
 */
package com.prilenia.ui8.account.users.details.controllers;

import com.lordemex.data.service.mios.models.configuration.Controller;

import java.util.List;

import rx.functions.Func1;

// Turns a loading error into a null result.
public final class ThrowableLogger implements Func1<Throwable, List<Controller.Simple>> {

    /**
     * It holds no state, so one shared instance serves every subscription.
     */
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    private ThrowableLogger() {
    }

    @Override
    public final List<Controller.Simple> call(Throwable throwable) {
        return null;
    }
}
