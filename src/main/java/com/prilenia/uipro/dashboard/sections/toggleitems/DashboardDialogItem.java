/*
 * Immutable list entry pairing a string id and an ItemType with typed view data; equality and hash
 * use all three fields.
 */
package com.prilenia.uipro.dashboard.sections.toggleitems;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardDialogItem<T> {
    private final String id;
    private final ItemType type;
    private final T viewData;

    public final String getId() {
        return this.id;
    }

    public final ItemType getType() {
        return this.type;
    }

    public final T getViewData() {
        return this.viewData;
    }

    public DashboardDialogItem(String id, ItemType type, T viewData) {
        this.id = id;
        this.type = type;
        this.viewData = viewData;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type argument is not checked, so items with different T can be equal when all three
        // fields match.
        if (!(obj instanceof DashboardDialogItem)) {
            return false;
        }
        DashboardDialogItem<T> dashboardDialogItem = (DashboardDialogItem) obj;
        if (!Intrinsics.areEqual(this.id, dashboardDialogItem.id)) {
            return false;
        }
        // type is compared by reference, not with equals.
        if (this.type != dashboardDialogItem.type) {
            return false;
        }
        return Intrinsics.areEqual(this.viewData, dashboardDialogItem.viewData);
    }

    public int hashCode() {
        // id and type must be non-null here or this throws NullPointerException; a null viewData
        // adds 0.
        int idTypeHash = ((this.id.hashCode() * 31) + this.type.hashCode()) * 31;
        T data = this.viewData;
        return idTypeHash + (data == null ? 0 : data.hashCode());
    }

    public String toString() {
        return "DashboardDialogItem(id=" + this.id + ", type=" + this.type + ", viewData=" + this.viewData + ')';
    }
}
