package com.lordemex.domain.util;

import com.lordemex.domain.usecase.UseCase;

import rx.Observable;

public final class ErrorUtils {
    public static final Throwable noAccountError() {
        return new Throwable("no account available");
    }

    public static final <T> Observable<T> swallowErrors(UseCase<T> useCase) {
        // The error is printed first, then replaced with a null value, so subscribers never see
        // onError.
        return useCase.execute().doOnError(Throwable::printStackTrace).onErrorReturn(ErrorSwallowAction.IGNORE_ERRORS);
    }

    // The error has already been printed; nothing else is done with it
    static Object ignoreError(Throwable e) {
        return null;
    }
}
