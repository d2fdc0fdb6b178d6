/*
 * Heads one group in the add-device category list. It records which group it heads and a
 * smart-start flag, and two headers are equal when both values match.
 */
package com.prilenia.ui8.adddevice.categories.items;

public class CategoryHeaderItem extends CategoryItem {

    public enum CategoryKind {
        STATER_KIT,
        CATEGORIES
    }

    public final CategoryKind kind;
    /**
     * Not final, so it can change after construction; it feeds equals and hashCode, so changing it
     * while the item sits in a hashed collection hides the item.
     */
    public boolean smartStart;

    public CategoryHeaderItem(CategoryKind kind, boolean smartStart) {
        this.kind = kind;
        this.smartStart = smartStart;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        CategoryHeaderItem that = (CategoryHeaderItem) o;

        if (smartStart != that.smartStart) {
            return false;
        }

        return kind == that.kind;
    }

    @Override
    public int hashCode() {
        int result = kind.hashCode();
        result = 31 * result + (smartStart ? 1 : 0);
        return result;
    }
}
