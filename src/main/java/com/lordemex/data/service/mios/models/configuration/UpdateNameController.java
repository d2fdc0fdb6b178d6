/*
 * Carries one name value, which Jackson writes under the JSON key "Name"; only the constructor
 * sets it.
 */
package com.lordemex.data.service.mios.models.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UpdateNameController {

    @JsonProperty("Name")
    String name;

    public UpdateNameController(String nameController)
    {
        name = nameController;
    }





}
