package com.lordemex.data.service.mios.http.controller;

import l.n.f_2;

public final class PostCommandResultFunc implements f_2 {
    public static final PostCommandResultFunc INSTANCE = new PostCommandResultFunc();

    private PostCommandResultFunc() {}

    @Override
    public final Object call(Object obj) {
        final String it = (String) obj;
        HttpControllerConnectionService._lambda$postCommand$4(it);
        return it;
    }

}
