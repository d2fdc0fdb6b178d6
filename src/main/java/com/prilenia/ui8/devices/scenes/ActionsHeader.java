/*
 * Singleton list item that opens the actions section of the scene list.
 */
package com.prilenia.ui8.devices.scenes;

public final class ActionsHeader extends SceneListItem {
    public static final ActionsHeader INSTANCE = new ActionsHeader();

    private ActionsHeader() {
        super(null);
    }
}
