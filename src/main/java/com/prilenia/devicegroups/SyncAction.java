/*
 * Lists the sync actions as enum constants, each carrying a display label that toString returns,
 * so NONE prints as None.
 */
package com.prilenia.devicegroups;

public enum SyncAction {
    NONE("None"),
    UPDATE_COLOR("Update Color"),
    UPDATE_TEMPERATURE("Update Temperature"),
    SEND_COLOR("Send Color"),
    SEND_TEMPERATURE("Send Temperature");

    private final String label;

    SyncAction(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
