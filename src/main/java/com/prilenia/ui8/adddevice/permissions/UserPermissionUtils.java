/*
 * Static permission checks: isCurrentUser compares an owner key with the current user's key from
 * Injection, and isNotEndUser returns true for every permission except UserPermissionEndUser,
 * including null.
 */
package com.prilenia.ui8.adddevice.permissions;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.configuration.Identity;

public final class UserPermissionUtils {

    public static boolean isCurrentUser(long ownerPk) {
        return Injection.provideCurrentUserPK() == ownerPk;
    }

    public static boolean isNotEndUser(Identity.Permission permission) {
        return permission != Identity.Permission.UserPermissionEndUser;
    }

}
