package com.lordemex.domain.controller;

import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.usecase.UseCase;

import l.e_2;

public class SecureModeConfirmationLoader implements UseCase<Integer> {

    @Override
    public e_2<Integer> execute(){
        // A null emission from the user-data loader would throw inside this map.
        return new CurrentUserDataLoader().execute()
                .W(userData->userData.secureModeConfirmation)
                .r()
                .e(RxUtils.applySchedulers());
    }
}
