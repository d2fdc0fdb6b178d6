/*
 * Maps any error to a null account result through one shared instance, so an Rx chain's
 * onErrorReturn can swallow a failure and pass null downstream.
 */
package com.prilenia.ui8.register.account.validate.email;

import com.lordemex.domain.useCases.controllers.models.UserAccountDataWrapper;

import rx.functions.Func1;

/**
 * Singleton object that handles ignoring an error
 */
public final class IgnoreErrorAction implements Func1<Throwable, UserAccountDataWrapper> {
    public static final IgnoreErrorAction INSTANCE = new IgnoreErrorAction();

    private IgnoreErrorAction() {
    }

    @Override
    public final UserAccountDataWrapper call(Throwable error) {
        return null;
    }
}
