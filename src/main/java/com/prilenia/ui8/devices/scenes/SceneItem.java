package com.prilenia.ui8.devices.scenes;

import com.lordemex.domain.useCases.scene.models.HttpSceneData;

/**
 * One scene of the device, listed under the actions or the triggers header.
 */
public final class SceneItem extends SceneListItem {
    private final HttpSceneData sceneData;

    public SceneItem(HttpSceneData sceneData) {
        super(null);
        this.sceneData = sceneData;
    }

    public final HttpSceneData getSceneData() {
        return sceneData;
    }
}
