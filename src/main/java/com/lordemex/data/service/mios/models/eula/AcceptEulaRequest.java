/*
 * Request body whose values are all set once in the constructor. Jackson writes each value under
 * the capitalized key on its field.
 */
package com.lordemex.data.service.mios.models.eula;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Request body recording that a user of an account accepted a controller EULA version.
 */
public class AcceptEulaRequest {
    @JsonProperty("PK_Oem")
    public final String pkOem;
    @JsonProperty("PK_Language")
    public final String pkLanguage;
    @JsonProperty("Version")
    public final String version;
    /**
     * The user and account keys are longs and go out as JSON numbers. The OEM, language and
     * version values go out as strings.
     */
    @JsonProperty("PK_User")
    public final long pkUser;
    @JsonProperty("PK_Account")
    public final long pkAccount;

    public AcceptEulaRequest(String pkOem, String pkLanguage, String version, long pkUser, long pkAccount) {
        this.pkOem = pkOem;
        this.pkLanguage = pkLanguage;
        this.version = version;
        this.pkUser = pkUser;
        this.pkAccount = pkAccount;
    }
}
