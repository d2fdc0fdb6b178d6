/*
 * Jackson-mapped error entry with an error string and a language tag, plus an optional nested
 * entry of the same type under "details", so errors can chain to any depth.
 */
package com.lordemex.data.service.mios.models.controller.pinmanagementcenter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties
public class ErrorDescriptionModel {

    @JsonProperty("error")
    public String error;

    @JsonProperty("lang_tag")
    public String langTag;

    @JsonProperty("details")
    public ErrorDescriptionModel details;
}
