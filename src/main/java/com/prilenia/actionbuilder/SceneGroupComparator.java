/*
 * Stateless singleton comparator that orders scene groups alphabetically by subtitle, ignoring
 * case.
 */
package com.prilenia.actionbuilder;

import com.prilenia.scene.model.SceneGroup;

import java.util.Comparator;

public final class SceneGroupComparator implements Comparator<SceneGroup> {
    public static final SceneGroupComparator INSTANCE = new SceneGroupComparator();

    private SceneGroupComparator() {
    }

    public final int compare(SceneGroup first, SceneGroup second) {
        // The first group's subtitle must be non-null, since the method is called on it.
        return first.getSubtitle().compareToIgnoreCase(second.getSubtitle());
    }
}
