/*
 * Two public mutable strings, which Jackson maps to the JSON keys "Identity" and
 * "IdentitySignature".
 */
package com.lordemex.data.service.mios.models.controller;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PasswordControllerConnectMqtt {

    @JsonProperty("Identity")
    public String identity;
    @JsonProperty("IdentitySignature")
    public String identitySignature;
}
