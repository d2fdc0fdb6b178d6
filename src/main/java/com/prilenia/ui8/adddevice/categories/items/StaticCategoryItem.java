/*
 * An immutable list entry whose name, description and icon are Android resource ids, plus a
 * smart-start flag. Value equality covers all four fields, and toString prints them.
 */
package com.prilenia.ui8.adddevice.categories.items;

public final class StaticCategoryItem extends CategoryItem {

    private final int nameRes;
    private final int descriptionRes;
    private final int iconRes;
    private final boolean smartStart;

    /**
     * The constructor or this item
     * @param nameRes The name resource
     * @param descriptionRes The description resource
     * @param iconRes The icon resource
     * @param smartStart If it's a smart start category
     */
    public StaticCategoryItem(int nameRes, int descriptionRes, int iconRes, boolean smartStart) {
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
        this.iconRes = iconRes;
        this.smartStart = smartStart;
    }

    public final int getDescriptionRes() {
        return this.descriptionRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getNameRes() {
        return this.nameRes;
    }

    public final boolean isSmartStart() {
        return this.smartStart;
    }

    /**
     * Uses instanceof instead of a class check; because the class is final, only
     * StaticCategoryItem instances pass, and null fails the test.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof StaticCategoryItem)) {
            return false;
        } else {
            StaticCategoryItem that = (StaticCategoryItem) object;
            if (this.nameRes != that.nameRes) {
                return false;
            } else if (this.descriptionRes != that.descriptionRes) {
                return false;
            } else if (this.iconRes != that.iconRes) {
                return false;
            } else {
                return this.smartStart == that.smartStart;
            }
        }
    }


    /**
     * Folds the three ids and the flag (1 or 0) with multiplier 31, in the order equals checks
     * them. For example, ids 1, 2, 3 with smartStart true give ((1*31+2)*31+3)*31+1 = 31807.
     * Larger ids wrap on int overflow.
     */
    @Override
    public int hashCode() {
        int result = this.nameRes;
        result = result * 31 + this.descriptionRes;
        result = result * 31 + this.iconRes;
        int smartStartHash = this.smartStart ? 1 : 0;

        return result * 31 + smartStartHash;
    }

    @Override
    public String toString() {
        // Shows the raw integer ids, not the text or images they refer to.
        return "StaticCategoryItem(nameRes=" + this.nameRes + ", descriptionRes=" + this.descriptionRes + ", iconRes=" + this.iconRes + ", isSmartStart=" + this.smartStart + ")";
    }

}
