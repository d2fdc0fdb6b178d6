/*
 * Adapts scene use-case commands to the SceneRepository interface. RxJavaInterop converts each
 * command's execute result from an RxJava 1 observable to an RxJava 2 one. Write operations reduce
 * that result to a Completable with ignoreElements, so callers learn only of completion or an
 * error. createScene shares the save path, and isSceneEnabled falls back to the interface's
 * default implementation.
 */
package com.prilenia.ui8.devices.mms;

import com.prilenia.ui8.repository.RepositoryBase;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.domain.scene.usecase.DeleteSceneCommand;
import com.lordemex.domain.scene.usecase.HttpSceneLoader;
import com.lordemex.domain.scene.usecase.PauseSceneCommand;
import com.lordemex.domain.scene.usecase.RunSceneCommand;
import com.lordemex.domain.scene.usecase.SaveSceneCommand;
import com.lordemex.domain.scene.usecase.VisibleSceneDataLoader;
import com.lordemex.domain.repositories.base.SceneRepository;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SceneRepositoryImpl extends RepositoryBase implements SceneRepository {

    @Override
    // com.lordemex.domain.repositories.base.SceneRepository
    public Completable runScene(String sceneId) {
        // ignoreElements discards any emitted items; the Completable completes when the command's
        // stream completes.
        return RxJavaInterop.toV2Observable(new RunSceneCommand(sceneId).execute()).ignoreElements();
    }

    @Override
    // com.lordemex.domain.repositories.base.SceneRepository
    public Completable deleteScene(String sceneId) {
        return RxJavaInterop.toV2Observable(new DeleteSceneCommand(sceneId).execute()).ignoreElements();
    }

    @Override
    // com.lordemex.domain.repositories.base.SceneRepository
    public Observable<Boolean> isSceneEnabled() {
        return SceneRepository.DefaultImpls.isSceneEnabledDefault(this);
    }

    @Override
    public Completable createScene(HttpSceneData sceneData) {
        // Creating and saving go through the same SaveSceneCommand path.
        return saveScene(sceneData);
    }

    @Override
    public List<HttpScene> getHttpScenes() {
        List<HttpScene> scenes = HttpSceneLoader.getScenes();
        if (scenes == null) {
            return null;
        }
        // Returns a separate read-only list, so later changes to the loader's list do not show
        // through. A null from the loader is passed back as null.
        return CollectionsKt.toList(scenes);
    }

    @Override // com.lordemex.domain.repositories.base.SceneRepository
    public Completable updateScene(HttpSceneData sceneData, boolean enabled) {
        // Runs PauseSceneCommand on the scene held by sceneData; the enabled argument is not
        // passed to it.
        return RxJavaInterop.toV2Observable(new PauseSceneCommand(sceneData.scene).execute()).ignoreElements();
    }

    @Override
    public Observable<List<HttpSceneData>> getSceneDataList() {
        // Emits the visible scene data lists as the loader's stream produces them, unchanged apart
        // from the RxJava conversion.
        Observable sceneObservable = RxJavaInterop.toV2Observable(new VisibleSceneDataLoader().execute());
        return sceneObservable;
    }

    @Override // com.lordemex.domain.repositories.base.SceneRepository
    public Completable saveScene(HttpSceneData sceneData) {
        return RxJavaInterop.toV2Observable(new SaveSceneCommand(sceneData.scene).execute()).ignoreElements();
    }
}
