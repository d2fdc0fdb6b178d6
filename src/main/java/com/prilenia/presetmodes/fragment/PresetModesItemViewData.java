/*
 * Holds one preset mode row: an id string, a drawable resource for its image and a display name,
 * with equality over all three.
 */
package com.prilenia.presetmodes.fragment;

import kotlin.jvm.internal.Intrinsics;

public final class PresetModesItemViewData {

    private String id;
    private int itemImage;
    private String itemName;

    /**
     * A null id or itemName is rejected here, which lets hashCode call their hashCode without
     * checks.
     */
    public PresetModesItemViewData(String id, int itemImage, String itemName) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        this.id = id;
        this.itemImage = itemImage;
        this.itemName = itemName;
    }

    public final String getId() {
        return this.id;
    }

    public final int getItemImage() {
        return this.itemImage;
    }

    public final String getItemName() {
        return this.itemName;
    }


    /**
     * Equal only when id, image and name all match; the diff callback relies on this to decide
     * whether a row's contents changed.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PresetModesItemViewData)) {
            return false;
        } else {
            PresetModesItemViewData that = (PresetModesItemViewData)o;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (this.itemImage != that.itemImage) {
                return false;
            } else {
                return Intrinsics.areEqual(this.itemName, that.itemName);
            }
        }
    }

    /**
     * Combines the three fields with the usual 31 multiplier, consistent with equals.
     */
    public int hashCode() {
        int result = this.id.hashCode();
        result = result * 31 + this.itemImage;
        result = result * 31 + this.itemName.hashCode();
        return result;
    }

    public String toString() {
        return "PresetModesItemView(id=" + this.id + ", itemImage=" + this.itemImage + ", itemName=" + this.itemName + ")";
    }
}
