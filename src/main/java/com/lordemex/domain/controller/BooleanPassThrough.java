/*
 * A single shared Rx mapping function that casts each status result to Boolean, passes it to
 * ControllerStatusLoader.passThrough, and returns it unchanged; input that is not a Boolean throws
 * ClassCastException.
 */
package com.lordemex.domain.controller;

import rx.functions.Func1;

/**
 * Maps a controller status result to itself.
 */
public final class BooleanPassThrough implements Func1 {

    public static final BooleanPassThrough instance = new BooleanPassThrough();

    private BooleanPassThrough() {
    }

    @Override
    public final Object call(final Object resultFromExecuteControllerRequest) {
        Boolean result = (Boolean) resultFromExecuteControllerRequest;
        ControllerStatusLoader.passThrough(result);
        return result;
    }
}
