/*
 * Holds what one hub-type row shows: a display name, a drawable resource for its icon, and whether
 * it sits at the top of the list. The position passed in at construction decides the top-of-list
 * flag.
 */
package com.prilenia.ui8.register.freemium.connecthub;

import androidx.annotation.DrawableRes;

import org.jetbrains.annotations.NotNull;

/**
 * "ViewData" class representation of a particular type of Hub we want the user to select
 */
public final class HubTypeViewData {

    private int itemPosition;
    private String hubTypeName;
    @DrawableRes
    private int hubTypeImage;
    private final boolean isFirst;

    public HubTypeViewData(int itemPosition, @NotNull String hubTypeName, @DrawableRes int hubTypeImage) {
        this.itemPosition = itemPosition;
        this.hubTypeName = hubTypeName;
        this.hubTypeImage = hubTypeImage;
        // The flag is fixed here: only the entry built with position 0 reports true, so entries
        // built at 0, 1, 2 give true, false, false.
        this.isFirst = itemPosition == 0;
    }


    @DrawableRes
    public final int getImage() {
        return hubTypeImage;
    }

    @NotNull
    public final String getName() {
        return hubTypeName;
    }

    public final boolean isFirst() {
        return isFirst;
    }
}
