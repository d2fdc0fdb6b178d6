/*
 * Jackson wrapper whose only field maps the "pin_data" JSON array to a list of
 * RequestPinManagementCenterModel entries.
 */
package com.lordemex.data.service.mios.models.controller.pinmanagementcenter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties
public class ListReguestPinManagementCenterModel {

    @JsonProperty("pin_data")
    public List<RequestPinManagementCenterModel> pinData;
}
