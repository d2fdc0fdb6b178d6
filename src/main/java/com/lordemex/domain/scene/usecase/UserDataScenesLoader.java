package com.lordemex.domain.scene.usecase;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.UserDataProvider;
import com.lordemex.data.service.mios.models.controller.userdata.scene.Scene;
import com.lordemex.data.utils.ObjectUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import l.FluentStream;

public class UserDataScenesLoader implements UseCase<List<Scene>> {
    @Override
    public FluentStream<List<Scene>> execute() {
        // A controller without a user data provider is filtered out, so the stream finishes with
        // nothing emitted instead of failing.
        FluentStream scenes = Injection.provideNonNullController().map(Controller::getUserDataProvider).filter(ObjectUtils::nonNull).flatMap(UserDataProvider::getUserDataScenes);
        return scenes;
    }
}
