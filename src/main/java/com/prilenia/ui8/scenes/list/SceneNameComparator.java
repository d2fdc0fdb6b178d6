/*
 * Comparator over HttpSceneData that delegates to the presenter's compareScenes, so scenes order
 * by scene name ignoring case, with a null name treated as "".
 */
package com.prilenia.ui8.scenes.list;

import com.lordemex.domain.useCases.scene.models.HttpSceneData;

import java.util.Comparator;

public final class SceneNameComparator implements Comparator {
    public final ScenesListPresenter presenter;

    @Override
    public final int compare(final Object o, final Object o2) {
        return this.presenter.compareScenes((HttpSceneData) o, (HttpSceneData) o2);
    }

    public SceneNameComparator(final ScenesListPresenter presenter) {
        this.presenter = presenter;
    }
}
