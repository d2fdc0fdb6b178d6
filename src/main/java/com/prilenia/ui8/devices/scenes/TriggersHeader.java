/*
 * Singleton list item that opens the triggers section of the scene list.
 */
package com.prilenia.ui8.devices.scenes;

public final class TriggersHeader extends SceneListItem {
    public static final TriggersHeader INSTANCE = new TriggersHeader();

    private TriggersHeader() {
        super(null);
    }
}
