/*
 * Value object for one vertical menu entry: a label plus a callback run by performClick, with
 * equality, hashing and toString over both fields.
 */
package com.prilenia.uipro.moremenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MoreVerticalItemView {
    private final String itemName;
    private final Function0<Unit> _onItemClick;

    public MoreVerticalItemView(String itemName, Function0<Unit> _onItemClick) {
        this.itemName = itemName;
        this._onItemClick = _onItemClick;
    }

    public final String getItemName() {
        return itemName;
    }

    public final void performClick() {
        _onItemClick.invoke();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoreVerticalItemView)) {
            return false;
        }
        MoreVerticalItemView otherView = (MoreVerticalItemView) other;
        if (!Intrinsics.areEqual(itemName, otherView.itemName)) {
            return false;
        }
        // The callback takes part in equality, and lambdas usually compare by identity, so the
        // same label with a different callback instance counts as a different entry.
        if (!Intrinsics.areEqual(_onItemClick, otherView._onItemClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both fields directly, so it requires both to be non-null even though
        // equals accepts null.
        return itemName.hashCode() * 31 + _onItemClick.hashCode();
    }

    @Override
    public String toString() {
        return "MoreVerticalItemView(itemName=" + itemName + ", _onItemClick=" + _onItemClick + ")";
    }
}
