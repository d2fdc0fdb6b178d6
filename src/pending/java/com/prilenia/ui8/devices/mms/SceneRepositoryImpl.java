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

import f.a.a.a.e_2;

import g.a.b_2;
import g.a.p;

import java.util.List;

import kotlin.e0.t;

/**
 * Each write runs a new one-shot command. ignoreElements keeps only completion or error, so
 * emitted values never reach callers.
 */
public final class SceneRepositoryImpl extends RepositoryBase implements SceneRepository {

    @Override
    // com.lordemex.domain.repositories.base.SceneRepository
    public b_2 runScene(String sceneId) {
        b_2 completable = e_2.f(new RunSceneCommand(sceneId).execute()).ignoreElements();
        return completable;
    }

    @Override
    // com.lordemex.domain.repositories.base.SceneRepository
    public b_2 deleteScene(String sceneId) {
        b_2 completable = e_2.f(new DeleteSceneCommand(sceneId).execute()).ignoreElements();
        return completable;
    }

    @Override
    // com.lordemex.domain.repositories.base.SceneRepository
    public p<Boolean> isSceneEnabled() {
        // Uses the default provided by the SceneRepository interface.
        return SceneRepository.DefaultImpls.isSceneEnabledDefault(this);
    }

    @Override
    public b_2 createScene(HttpSceneData sceneData) {
        // Creating a scene takes the same path as saving one.
        return saveScene(sceneData);
    }

    @Override
    public List<HttpScene> getHttpScenes() {
        List<HttpScene> scenes = HttpSceneLoader.getScenes();
        // A null list from the loader is returned as null, not as an empty list.
        if (scenes == null) {
            return null;
        }
        return t.O0(scenes);
    }

    @Override // com.lordemex.domain.repositories.base.SceneRepository
    public b_2 updateScene(HttpSceneData sceneData, boolean enabled) {
        // Only sceneData.scene reaches PauseSceneCommand. The enabled argument is not read here.
        b_2 completable = e_2.f(new PauseSceneCommand(sceneData.scene).execute()).ignoreElements();
        return completable;
    }

    @Override
    public p<List<HttpSceneData>> getSceneDataList() {
        p sceneObservable = e_2.f(new VisibleSceneDataLoader().execute());
        return sceneObservable;
    }

    @Override // com.lordemex.domain.repositories.base.SceneRepository
    public b_2 saveScene(HttpSceneData sceneData) {
        b_2 completable = e_2.f(new SaveSceneCommand(sceneData.scene).execute()).ignoreElements();
        return completable;
    }
}
