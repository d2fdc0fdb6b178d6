/*
 * Callbacks for the user's actions on a scene: select, delete, run or edit. Delete passes only the
 * scene id.
 */
package com.prilenia.ui8.scenes.list;

import com.lordemex.domain.useCases.scene.models.HttpSceneData;

public interface SceneActionListener {
    void onSceneSelected(HttpSceneData sceneData);

    void onSceneDeleteRequested(String sceneId);

    void onSceneRunRequested(HttpSceneData sceneData);

    void onSceneEditRequested(HttpSceneData sceneData);
}
