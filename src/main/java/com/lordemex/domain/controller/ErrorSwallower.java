package com.lordemex.domain.controller;

import rx.functions.Func1;

/**
 * Hands the error to {@link AssignedControllerMapper} and maps it to null.
 */
public final class ErrorSwallower implements Func1 {


    public static final ErrorSwallower instance = new ErrorSwallower();

    private ErrorSwallower() {
    }

    @Override
    public final Object call(Object throwable) {
        AssignedControllerMapper.handleError((Throwable) throwable);
        return null;
    }

}
