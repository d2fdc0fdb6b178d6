/*
 * Pairs a row kind with its row data for ActionAdapter. The kind fixes the view type, and the data
 * must be a DelayItem or ActionItem to be bound. Both fields are non-null and never change, and
 * equality compares both the kind and the data's own equals.
 */
package com.prilenia.uipro.scenes.details.data;

import kotlin.jvm.internal.Intrinsics;

public final class ActionViewData {
    private final ItemKind type;
    private final EditableRow data;

    public ActionViewData(ItemKind type, EditableRow data) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(data, "data");
        this.type = type;
        this.data = data;
    }

    public final EditableRow getData() {
        return this.data;
    }

    public final ItemKind getType() {
        return this.type;
    }

    /**
     * Mask bit 1 keeps the current type and bit 2 keeps the current data. For example, mask 1
     * replaces only the data.
     */
    public static ActionViewData copy$default(ActionViewData actionViewData, ItemKind itemKind, EditableRow editable, int mask, Object marker) {
        return actionViewData.copy((mask & 1) != 0 ? actionViewData.type : itemKind, (mask & 2) != 0 ? actionViewData.data : editable);
    }

    public final ActionViewData copy(ItemKind type, EditableRow data) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(data, "data");
        return new ActionViewData(type, data);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ActionViewData)) {
                return false;
            }
            ActionViewData actionViewData = (ActionViewData) other;
            if (this.type != actionViewData.type || !Intrinsics.areEqual(this.data, actionViewData.data)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Combines the same two fields as equals, so rows with equal data but different kinds
        // differ.
        return (this.type.hashCode() * 31) + this.data.hashCode();
    }

    public String toString() {
        return "ActionViewData(type=" + this.type + ", data=" + this.data + ')';
    }
}
