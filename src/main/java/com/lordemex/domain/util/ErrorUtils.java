package com.lordemex.domain.util;

import com.lordemex.domain.usecase.UseCase;

import l.e_2;

public final class ErrorUtils {
    public static final Throwable noAccountError() {
        return new Throwable("no account available");
    }

    public static final <T> e_2<T> executeIgnoringErrors(UseCase<T> useCase) {
        // The error is printed first, then replaced with a null value, so subscribers never see
        // onError.
        return useCase.execute().u(Throwable::printStackTrace).g0(ErrorSwallowAction.IGNORE_ERRORS);
    }

    // The error has already been printed; nothing else is done with it
    static Object ignoreError(Throwable e) {
        return null;
    }
}
