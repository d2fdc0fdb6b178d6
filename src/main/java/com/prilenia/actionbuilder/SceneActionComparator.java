package com.prilenia.actionbuilder;

import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;

import java.util.Comparator;

/**
 * Stateless singleton; orders actions by delay, as the sort in SceneStepItemBuilder does.
 */
public final class SceneActionComparator implements Comparator<HttpSceneAction> {
    public static final SceneActionComparator INSTANCE = new SceneActionComparator();

    private SceneActionComparator() {
    }

    public final int compare(HttpSceneAction first, HttpSceneAction second) {
        return first.getDelay() - second.getDelay();
    }
}
