/*
 * Supplies the controller's scenes typed as HttpScene, either synchronously from the current user
 * data or as an Observable built on UserDataScenesLoader.
 */
package com.lordemex.domain.scene.usecase;

import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.data.service.mios.models.controller.userdata.scene.Scene;
import com.lordemex.domain.usecase.UseCase;
import com.lordemex.domain.controller.CurrentUserDataLoader;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class HttpSceneLoader implements UseCase<List<HttpScene>> {
    /**
     * Returns null when no current user data is loaded; otherwise returns the scene list held by
     * that user data.
     */
    public static List<HttpScene> getScenes() {
        HttpUserData userData = CurrentUserDataLoader.getCurrentUserData();
        return userData == null ? null : userData.scenes;
    }

    /**
     * Each Scene is cast to HttpScene in order, so an element of any other type raises
     * ClassCastException.
     */
    private List<HttpScene> toHttpScenes(Iterable<Scene> scenes) {
        List<HttpScene> list = new ArrayList();
        Observable.from(scenes).forEach(scene -> {
            list.add((HttpScene)scene);
        });
        return list;
    }

    /**
     * Emits one converted list for each list from UserDataScenesLoader and applies no schedulers
     * of its own.
     */
    @Override
    public Observable<List<HttpScene>> execute() {
        Observable<List<HttpScene>> list = new UserDataScenesLoader()
                .execute()
                .map(this::toHttpScenes);
        return list;
    }
}
