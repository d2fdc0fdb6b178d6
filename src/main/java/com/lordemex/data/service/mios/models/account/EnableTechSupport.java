/*
 * Request body naming a unit under PK_Device, with an integer Expire value.
 */
package com.lordemex.data.service.mios.models.account;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EnableTechSupport {

    @JsonProperty("PK_Device")
    public String unitId;

    @JsonProperty("Expire")
    public int expire;
}
