/*
 * Holds login input and reports which of two kinds it carries: a client user id, or a username
 * with a password.
 */
package com.lordemex.data.service.mios.models.configuration;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class UserLoginData {

    public final String username;
    public final String password;
    public final Long clientUserId;


    @JsonCreator
    public UserLoginData(@JsonProperty("username") String username, @JsonProperty("password") String password, @JsonProperty("clientUserId") Long clientUserId) {
        this.username = username;
        this.password = password;
        this.clientUserId = clientUserId;
    }


    /**
     * Looks only at clientUserId, so both this and hasNormalLoginData can be true at once, and
     * callers decide which one wins.
     */
    public boolean hasImpersonateData()
    {
        return clientUserId != null;
    }


    /**
     * TextUtils.isEmpty treats null and "" alike, so both values must be non-empty strings.
     */
    public boolean hasNormalLoginData()
    {
        return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password);
    }


}
