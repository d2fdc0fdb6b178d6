/*
 * Describes one selectable house mode row: an icon value, a name value, the mode enum and a
 * mutable selected flag. equals and hashCode cover all four fields, including selected, so
 * changing the selection also changes equality and the hash.
 */
package com.prilenia.uipro.scenes.editor.action.housemode;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;

import kotlin.jvm.internal.Intrinsics;

public final class HouseModeViewData {
    private final int icon;
    private final int name;
    /**
     * This is the only mutable field; HouseModeAdapter changes it in place when a row is tapped.
     */
    private boolean selected;
    private final HouseMode.ModeType houseMode;

    /**
     * Constructor for the view data of view holder.
     * @param icon is the id of the icon of the view holder
     * @param name is the name of house mode
     * @param selected is the selected state
     * @param houseMode is the house mode enum object
     */
    public HouseModeViewData(int icon, int name, boolean selected, HouseMode.ModeType houseMode) {

        // houseMode is required because hashCode calls houseMode.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(houseMode, "houseMode");
        this.icon = icon;
        this.name = name;
        this.selected = selected;
        this.houseMode = houseMode;
    }

    public final HouseMode.ModeType getHouseMode() {
        return this.houseMode;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getName() {
        return this.name;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HouseModeViewData)) {
            return false;
        } else {
            HouseModeViewData that = (HouseModeViewData)other;
            if (this.icon != that.icon) {
                return false;
            } else if (this.name != that.name) {
                return false;
            } else if (this.selected != that.selected) {
                return false;
            } else {
                // The mode is an enum, so comparing by identity is enough.
                return this.houseMode == that.houseMode;
            }
        }
    }

    @Override
    public String toString() {
        return "SceneHouseModeViewData(icon=" + this.icon + ", name=" + this.name + ", selected=" + this.selected + ", houseMode=" + this.houseMode + ')';
    }

    @Override
    public int hashCode() {
        int result = this.icon;
        result = result * 31 + this.name;
        result = result * 31;
        int selectedHash = this.selected ? 1 : 0;
        // For example, with icon 1, name 2 and selected true: 1*31+2 = 33, 33*31 = 1023, and
        // (1023+1)*31 = 31744, to which the mode's hash is added.
        result = (result + selectedHash) * 31;
        return result + this.houseMode.hashCode();
    }
}
