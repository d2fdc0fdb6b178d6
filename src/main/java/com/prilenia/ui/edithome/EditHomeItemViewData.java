/*
 * Holds one edit-home menu entry: an image resource, a display name and the action to run when it
 * is tapped, which triggerItemClick invokes.
 */
package com.prilenia.ui.edithome;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EditHomeItemViewData {
    private int itemImage;
    private String itemName;
    private final Function0<Unit> onItemClick;

    public EditHomeItemViewData(int itemImage, String itemName, Function0<Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        Intrinsics.checkNotNullParameter(onItemClick, "_onItemClick");
        this.itemImage = itemImage;
        this.itemName = itemName;
        this.onItemClick = onItemClick;
    }

    public final int getItemImage() {
        return this.itemImage;
    }

    public final String getItemName() {
        return this.itemName;
    }



    /**
     * Runs the stored action synchronously on the caller's thread.
     */
    public final void triggerItemClick() {
        this.onItemClick.invoke();
    }



    /**
     * Equality includes the click action, so entries built with new action instances are unequal
     * even when image and name match; the diff callback then rebinds such rows.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EditHomeItemViewData)) return false;
        EditHomeItemViewData that = (EditHomeItemViewData) o;
        if (itemImage != that.itemImage) return false;
        if (!Intrinsics.areEqual(itemName, that.itemName)) return false;
        if (!Intrinsics.areEqual(onItemClick, that.onItemClick)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals; the null guards never trigger, because the
        // constructor rejects a null name or action.
        int result = itemImage;
        result = 31 * result + (itemName != null ? itemName.hashCode() : 0);
        return 31 * result + (onItemClick != null ? onItemClick.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EditHomeItemView(itemImage=" + itemImage + ", itemName=" + itemName +
                ", _onItemClick=" + onItemClick + ")";
    }
}
