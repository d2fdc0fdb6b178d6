/*
 * Comparator over HttpSceneData that delegates to the presenter's compareRooms, so scenes order by
 * room name ignoring case, with a missing room treated as "".
 */
package com.prilenia.ui8.scenes.list;

import com.lordemex.domain.useCases.scene.models.HttpSceneData;

import java.util.Comparator;

public final class RoomNameComparator implements Comparator {
    public final ScenesListPresenter presenter;

    @Override
    public final int compare(final Object o, final Object o2) {
        return this.presenter.compareRooms((HttpSceneData) o, (HttpSceneData) o2);
    }

    public RoomNameComparator(final ScenesListPresenter presenter) {
        this.presenter = presenter;
    }
}
