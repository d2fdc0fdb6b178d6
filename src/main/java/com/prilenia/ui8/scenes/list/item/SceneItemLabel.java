/*
 * Immutable holder for a single label string, set once at construction.
 */
package com.prilenia.ui8.scenes.list.item;

public class SceneItemLabel {

    public final String label;

    public SceneItemLabel(String label) {
        this.label = label;
    }
}
