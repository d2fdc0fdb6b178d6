/*
 * Two trigger kinds with codes 1 and 2. TriggerConstants counts these constants, so adding one
 * changes TRIGGER_TYPE_COUNT.
 */
package com.prilenia.scene.trigger;

public enum ItemTriggerKind {
    ITEM_TRIGGER_EVENT(1),
    ITEM_TRIGGER_ARG(2);

    private final int code;

    private ItemTriggerKind(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
