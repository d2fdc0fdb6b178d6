/*
 * Jackson model of one PIN change request: name, value, action, a list of device strings, an
 * optional new name and a list of restrictions. Null fields are left out of the serialized JSON.
 */
package com.lordemex.data.service.mios.models.controller.pinmanagementcenter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RequestPinManagementCenterModel {

    /**
     * String constants for the "add", "delete" and "edit" values of action; nothing in this class
     * checks that action holds one of them.
     */
    @SuppressWarnings("WeakerAccess")
    public static final String ACTION_ADD = "add";
    @SuppressWarnings("WeakerAccess")
    public static final String ACTION_DELETE = "delete";
    @SuppressWarnings("WeakerAccess")
    public static final String ACTION_EDIT = "edit";

    @JsonProperty("name")
    public String name;

    @JsonProperty("value")
    public String value;

    @JsonProperty("action")
    public String action;

    @JsonProperty("devices")
    public List<String> devices;

    @JsonProperty("new_name")
    public String newName;

    @JsonProperty("restrictions")
    public List<PinCodeRestrictionsModel> restrictionModels;
}
