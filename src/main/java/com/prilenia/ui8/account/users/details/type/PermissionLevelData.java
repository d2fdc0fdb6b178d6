/*
 * Holds the icon resource id and the boxed description resource id that the permission level
 * details layout binds.
 */
package com.prilenia.ui8.account.users.details.type;

/**
 * Permission level information.
 */
public class PermissionLevelData {

    public final int iconRes;
    public final Integer descriptionRes;
    public PermissionLevelData(int iconRes, Integer descriptionRes) {
        this.iconRes = iconRes;
        this.descriptionRes = descriptionRes;
    }
}
