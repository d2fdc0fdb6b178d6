/*
 * Pairs an item type with any view data to make one entry of the discovered devices list. The type
 * is required, but the data may be null. Equality and hashing use both parts, so two items of
 * different types never compare equal, even when their data does.
 */
package com.prilenia.uipro.learningmode.discovereddevices.items;

import kotlin.jvm.internal.Intrinsics;

public final class DiscoveredDevicesItem<T> {
    private final ItemType type;
    private final T viewData;

    public DiscoveredDevicesItem(ItemType type, T viewData) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.viewData = viewData;
    }

    public final ItemType getType() {
        return type;
    }

    public final T getViewData() {
        return viewData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DiscoveredDevicesItem)) return false;
        DiscoveredDevicesItem other = (DiscoveredDevicesItem) o;
        if (type != other.type) return false;
        if (!Intrinsics.areEqual(viewData, other.viewData)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        // Null view data hashes as 0, which matches equals treating two null data values as equal.
        result = 31 * result + (viewData == null ? 0 : viewData.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DiscoveredDevicesItem(type=" + type + ", viewData=" + viewData + ')';
    }
}
