/*
 * Holds what one controller-type row shows: the ControllerWifi it was built from, a display name
 * and a drawable for its picture. It also records the row's position, which decides the
 * top-of-list flag. Equality and hashing cover all four stored fields, which is what the diff
 * callback compares for content changes.
 */
package com.prilenia.ui8.register.freemium.connecthub.addcontroller;

import androidx.annotation.DrawableRes;

import com.lordemex.data.service.mios.http.controller.models.ControllerWifi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

/**
 * "ViewData" class representation of a particular type of controller we want the user to select
 */
public final class ControllerTypeViewData {

    private int itemPosition;

    @NotNull
    private ControllerWifi controller;

    @NotNull
    private String typeName;

    @DrawableRes
    private int typeImage;

    private final boolean isFirst;

    public ControllerTypeViewData(int itemPosition, @NotNull ControllerWifi controller, @NotNull String controllerTypeName, @DrawableRes int typeImage) {
        this.itemPosition = itemPosition;
        this.controller = controller;
        this.typeName = controllerTypeName;
        this.typeImage = typeImage;
        // The flag is derived once from the position, and only position 0 yields true.
        this.isFirst = itemPosition == 0;
    }


    @DrawableRes
    public final int getImage() {
        return typeImage;
    }

    @NotNull
    public final String getTypeName() {
        return typeName;
    }

    public final boolean isFirst() {
        return isFirst;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ControllerTypeViewData)) {
            return false;
        }
        ControllerTypeViewData other1 = (ControllerTypeViewData) other;
        // Position takes part in equality. The same controller, name and image at position 1
        // instead of 0 are unequal, so a row that moves is treated as changed and rebound.
        if (this.itemPosition != other1.itemPosition) {
            return false;
        }
        if (!Objects.equals(this.controller, other1.controller)) {
            return false;
        }
        if (!Objects.equals(this.typeName, other1.typeName)) {
            return false;
        }
        return this.typeImage == other1.typeImage;
    }

    public int hashCode() {
        // Each step folds in the next field as result * 31 + field, in the same order equals
        // compares them. For example, position 1 starts from 31 + controller.hashCode().
        int result = itemPosition * 31 + controller.hashCode();
        result = result * 31 + typeName.hashCode();
        result = result * 31 + typeImage;
        return result;
    }

    public String toString() {
        return "ControllerTypesViewData(itemPosition=" + itemPosition + ", controller=" + controller + ", controllerTypeName=" + typeName + ", " +
                "controllerTypeImage=" + typeImage + ')';
    }
}
