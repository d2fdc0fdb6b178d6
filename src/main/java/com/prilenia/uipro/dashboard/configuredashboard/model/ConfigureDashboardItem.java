/*
 * Represents one row of the dashboard configuration list as an ItemType plus arbitrary view data,
 * with value equality over both fields.
 */
package com.prilenia.uipro.dashboard.configuredashboard.model;

import com.prilenia.uipro.dashboard.configuredashboard.items.ItemType;

import java.util.Objects;

public final class ConfigureDashboardItem<T> {
    private final ItemType type;
    private final T viewData;

    public ConfigureDashboardItem(ItemType type, T viewData) {
        this.type = type;
        this.viewData = viewData;
    }

    public final ItemType getType() {
        return this.type;
    }

    public final T getViewData() {
        return this.viewData;
    }

    /**
     * Equal when types match and view data are equal by Objects.equals, which accepts nulls; the
     * generic argument is erased, so only contents are compared.
     */
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ConfigureDashboardItem)) {
            return false;
        } else {
            ConfigureDashboardItem<?> otherItem = (ConfigureDashboardItem<?>)other;
            if(this.type != otherItem.type) {
                return false;
            } else {
                return Objects.equals(this.viewData, otherItem.viewData);
            }
        }
    }

    public int hashCode() {
        int result = this.type.hashCode();
        // Uses the same fields as equals, with null view data hashing as 0, so equal items hash
        // alike.
        return result * 31 + (this.viewData == null?0:this.viewData.hashCode());
    }

    public String toString() {
        return "ConfigureDashboardItem(type=" + this.type + ", viewData=" + this.viewData + ")";
    }
}
