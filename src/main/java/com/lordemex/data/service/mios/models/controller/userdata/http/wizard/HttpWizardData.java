/*
 * Top-level Jackson result for device-wizard data. It pairs the category list from the key
 * "DeviceWizardCategory" with the kit device list from the key "KitDevice". Both lists are stored
 * as given, and unknown keys are ignored.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.wizard;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HttpWizardData {
    public final List<DeviceWizardCategory> categories;
    public final List<KitDevice> kitDevices;

    public HttpWizardData(@JsonProperty("DeviceWizardCategory")List<DeviceWizardCategory> categories,
                   @JsonProperty("KitDevice")List<KitDevice> kitDevices) {
        this.categories = categories;
        this.kitDevices = kitDevices;
    }
}
