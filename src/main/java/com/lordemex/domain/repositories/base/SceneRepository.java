package com.lordemex.domain.repositories.base;

import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.domain.useCases.scene.models.HttpSceneData;

import g.a.p;

import java.util.List;

/**
 * Scene writes only complete or fail; getHttpScenes returns a list directly, not a stream.
 */
public interface SceneRepository {

    p<Boolean> isSceneEnabled();

    p<List<HttpSceneData>> getSceneDataList();

    List<HttpScene> getHttpScenes();

    g.a.b_2 saveScene(HttpSceneData scene);

    g.a.b_2 createScene(HttpSceneData scene);

    g.a.b_2 updateScene(HttpSceneData scene, boolean isAdd);

    g.a.b_2 runScene(String id);

    g.a.b_2 deleteScene(String id);

    final class DefaultImpls {
        public static p<Boolean> isSceneEnabledDefault(SceneRepository sceneRepository) {
            return p.just(Boolean.FALSE);
        }
    }
}
