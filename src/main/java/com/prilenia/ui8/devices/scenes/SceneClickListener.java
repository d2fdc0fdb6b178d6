/*
 * Callbacks a scene row fires to open, delete or enable its scene.
 */
package com.prilenia.ui8.devices.scenes;

import com.lordemex.domain.useCases.scene.models.HttpSceneData;

public interface SceneClickListener {

    void onSceneClick(HttpSceneData sceneData);

    void onDeleteScene(String sceneId);

    void onEnableScene(HttpSceneData sceneData);
}
