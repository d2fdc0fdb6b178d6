package com.lordemex.data.service.mios.http.controller;

import rx.functions.Func1;

public final class PostCommandResultFunc implements Func1 {
    public static final PostCommandResultFunc INSTANCE = new PostCommandResultFunc();

    private PostCommandResultFunc() {}

    @Override
    public final Object call(Object obj) {
        final String it = (String) obj;
        HttpControllerConnectionService.postCommandResult(it);
        return it;
    }

}
