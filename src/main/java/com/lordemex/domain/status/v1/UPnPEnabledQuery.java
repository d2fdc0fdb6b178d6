package com.lordemex.domain.status.v1;

import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.CurrentUserDataLoader;

import l.e_2;

public class UPnPEnabledQuery implements UseCase<Integer> {
    @Override
    public e_2<Integer> execute() {
        // Emits the flag from current user data, suppressing repeats.
        return new CurrentUserDataLoader().execute()
                .W(data -> data.enableUPnP)
                .r()
                .e(RxUtils.applySchedulers());
    }
}
