/*
 * Holds one menu entry: an icon resource id, a label and a click action. performClick runs the
 * action. equals and hashCode cover all three fields, so the diff callback can compare whole
 * items.
 */
package com.prilenia.addelements;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AddElementItemView {
    /**
     * Drawable resource id from R, read through getItemImage.
     */
    private int itemImage;

    private String itemName;

    /**
     * Runs on each performClick; the Unit it returns is discarded.
     */
    private final Function0<Unit> _onItemClick;

    public AddElementItemView(int itemImage, String itemName, Function0<Unit> _onItemClick) {
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        Intrinsics.checkNotNullParameter(_onItemClick, "_onItemClick");
        this.itemImage = itemImage;
        this.itemName = itemName;
        this._onItemClick = _onItemClick;
    }

    public final int getItemImage() {
        return this.itemImage;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final void performClick() {
        this._onItemClick.invoke();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof AddElementItemView)) { return false; }
        AddElementItemView addElementItemView = (AddElementItemView) o;
        if (this.itemImage != addElementItemView.itemImage) { return false; }
        if (!Intrinsics.areEqual(this.itemName, addElementItemView.itemName)) { return false; }
        // The callback is compared with its own equals, which for an anonymous Function0 is
        // reference identity.
        return Intrinsics.areEqual(this._onItemClick, addElementItemView._onItemClick);
    }

    @Override
    public int hashCode() {
        // Worked example: image 7, name hash 100, callback hash 5 gives (31*7+100)*31+5 = 317*31+5
        // = 9832.
        int result = this.itemImage;
        result = 31 * result + this.itemName.hashCode();
        result = 31 * result + this._onItemClick.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AddElementItemView(itemImage=" + this.itemImage + ", itemName=" + this.itemName + ", _onItemClick=" + this._onItemClick + ')';
    }
}
