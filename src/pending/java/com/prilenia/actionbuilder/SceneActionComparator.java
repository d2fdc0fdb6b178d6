package com.prilenia.actionbuilder;

import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;

import java.util.Comparator;

/**
 * Stateless singleton; the ordering logic lives in SceneItemBuilder2.
 */
public final class SceneActionComparator implements Comparator<HttpSceneAction> {
    public static final SceneActionComparator INSTANCE = new SceneActionComparator();

    private SceneActionComparator() {
    }

    public final int compare(HttpSceneAction first, HttpSceneAction second) {
        return SceneItemBuilder2.access$2500(first, second);
    }
}
