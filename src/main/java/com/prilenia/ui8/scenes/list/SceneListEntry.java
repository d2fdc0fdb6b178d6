/*
 * Immutable pair of a row kind and its payload. The fragment reads the payload as scene data for
 * SCENE rows and as a title string for TITLE rows.
 */
package com.prilenia.ui8.scenes.list;

public class SceneListEntry<T> {
    private final T value;
    private final SceneListEntryType type;

    public SceneListEntry(SceneListEntryType type, T value) {
        this.type = type;
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public SceneListEntryType getType() {
        return type;
    }
}
