/*
 * Value object for one horizontal menu entry: a drawable resource id, a label and a callback that
 * performClick runs. Equality, hashing and toString cover all three fields, so two entries are
 * equal only when icon, label and callback all match.
 */
package com.prilenia.uipro.moremenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MoreHorizontalItemView {
    private final int imageRes;
    private final String itemName;
    private final Function0<Unit> _onItemClick;

    public MoreHorizontalItemView(int imageRes, String itemName, Function0<Unit> _onItemClick) {
        this.imageRes = imageRes;
        this.itemName = itemName;
        this._onItemClick = _onItemClick;
    }

    public final int getImageRes() {
        return imageRes;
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
        if (!(other instanceof MoreHorizontalItemView)) {
            return false;
        }
        MoreHorizontalItemView otherView = (MoreHorizontalItemView) other;
        if (imageRes != otherView.imageRes) {
            return false;
        }
        if (!Intrinsics.areEqual(itemName, otherView.itemName)) {
            return false;
        }
        // Lambdas normally compare by identity, so entries built with separate callback instances
        // are unequal even when icon and label match.
        if (!Intrinsics.areEqual(_onItemClick, otherView._onItemClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Expects non-null itemName and _onItemClick, unlike equals, which tolerates null through
        // Intrinsics.areEqual; for example imageRes 2 gives (62 + name hash) * 31 + callback hash.
        return (imageRes * 31 + itemName.hashCode()) * 31 + _onItemClick.hashCode();
    }

    @Override
    public String toString() {
        return "MoreHorizontalItemView(imageRes=" + imageRes + ", itemName=" + itemName + ", _onItemClick=" + _onItemClick + ")";
    }
}
