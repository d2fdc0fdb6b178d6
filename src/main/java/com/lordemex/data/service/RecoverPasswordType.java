/*
 * Holds the parameter names email and username for a password recovery request, plus a source-only
 * marker annotation.
 */
package com.lordemex.data.service;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("WeakerAccess")
public class RecoverPasswordType {

    public static final String EMAIL_PARAM = "email";
    public static final String USER_NAME_PARAM = "username";

    @Retention(RetentionPolicy.SOURCE)
    public @interface RecoverType {
    }

}
