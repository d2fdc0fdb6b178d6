/*
 * Declares scene access: scene data comes as an Observable of HttpSceneData lists, getHttpScenes
 * returns raw HttpScene models synchronously, and save, create, update, run and delete return
 * Completables. updateScene carries an isAdd flag alongside the scene.
 */
package com.lordemex.domain.repositories.base;

import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;

import io.reactivex.Observable;

import java.util.List;

public interface SceneRepository {

    Observable<Boolean> isSceneEnabled();

    Observable<List<HttpSceneData>> getSceneDataList();

    List<HttpScene> getHttpScenes();

    io.reactivex.Completable saveScene(HttpSceneData scene);

    io.reactivex.Completable createScene(HttpSceneData scene);

    io.reactivex.Completable updateScene(HttpSceneData scene, boolean isAdd);

    io.reactivex.Completable runScene(String id);

    io.reactivex.Completable deleteScene(String id);

    /**
     * Static fallback for isSceneEnabled that ignores its repository argument, emits one FALSE and
     * then completes.
     */
    final class DefaultImpls {
        public static Observable<Boolean> isSceneEnabledDefault(SceneRepository sceneRepository) {
            return Observable.just(Boolean.FALSE);
        }
    }
}
