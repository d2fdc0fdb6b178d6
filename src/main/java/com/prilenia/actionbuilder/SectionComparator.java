/*
 * Orders scene groups alphabetically by group name, ignoring case, so sections read in name order;
 * a null name throws NullPointerException.
 */
package com.prilenia.actionbuilder;

import com.prilenia.scene.model.SceneGroup;

import java.util.Comparator;

public final class SectionComparator implements Comparator<SceneGroup> {

    public static final SectionComparator INSTANCE = new SectionComparator();

    private SectionComparator() {
    }

    @Override
    public final int compare(SceneGroup sectionA, SceneGroup sectionB) {
        String aName = sectionA.getName();
        String bName = sectionB.getName();
        return aName.compareToIgnoreCase(bName);
    }

}
