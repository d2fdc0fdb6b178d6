package com.lordemex.data.service.mios.models.utils;

/**
 * Constant values for UserData service.
 */
public final class UserDataConstants {

    /**
     * Shared key name for "id" lookups.
     */
    public static final String ID_KEY = "id";

    private UserDataConstants() {

    }

}
