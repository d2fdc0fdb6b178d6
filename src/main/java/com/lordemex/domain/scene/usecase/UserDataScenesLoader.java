/*
 * Emits the scene lists from the current controller's UserDataProvider.
 */
package com.lordemex.domain.scene.usecase;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.UserDataProvider;
import com.lordemex.data.service.mios.models.controller.userdata.scene.Scene;
import com.lordemex.data.utils.ObjectUtils;
import com.lordemex.domain.usecase.UseCase;

import java.util.List;

import rx.Observable;

public class UserDataScenesLoader implements UseCase<List<Scene>> {
    @Override
    public Observable<List<Scene>> execute() {
        // A controller without a provider is filtered out, so nothing is emitted for it instead of
        // failing.
        Observable scenes = Injection.provideNonNullController().map(Controller::getUserDataProvider).filter(ObjectUtils::nonNull).flatMap(UserDataProvider::getUserDataScenes);
        return scenes;
    }
}
