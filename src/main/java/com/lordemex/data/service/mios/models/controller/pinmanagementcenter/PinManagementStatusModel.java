/*
 * Jackson model of a status reply: a status string, a name, and a list of ErrorDescriptionModel
 * entries for any errors reported.
 */
package com.lordemex.data.service.mios.models.controller.pinmanagementcenter;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PinManagementStatusModel {

    @JsonProperty("status")
    public String status;

    @JsonProperty("name")
    public String name;

    @JsonProperty("errors")
    public List<ErrorDescriptionModel> errors;
}
