/*
 * Singleton Func1 that casts the response to String, hands it to
 * HttpControllerConnectionService.postCommandResult and passes it on unchanged.
 */
package com.lordemex.data.service.mios.http.controller;

import rx.functions.Func1;

public final class PostCommandResultFunc implements Func1 {
    public static final PostCommandResultFunc INSTANCE = new PostCommandResultFunc();

    private PostCommandResultFunc() {}

    @Override
    public final Object call(Object response) {
        final String it = (String) response;
        HttpControllerConnectionService.postCommandResult(it);
        return it;
    }

}
