/*
 * Root object of the static data JSON decoded by MqttStaticDataDecoder: services, device
 * definitions from "devices", and product definitions from "products". Each product entry passes
 * through GenericProductDeserializer, so the product list holds category, product or garage-door
 * subclasses.
 */
package com.lordemex.data.service.mios.models.controller.staticdata;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MqttStaticData {

    public final List<Service> services;
    public final List<DeviceDefinition> devicesDefinitions;
    public final List<GenericProductDefinition> productDefinitions;

    @JsonCreator
    public MqttStaticData(@JsonProperty("services") List<Service> services,
                          @JsonProperty("devices") List<DeviceDefinition> devicesDefinitions,
                          @JsonProperty("products") List<GenericProductDefinition> productDefinitions) {
        this.services = services;
        this.devicesDefinitions = devicesDefinitions;
        this.productDefinitions = productDefinitions;
    }

    @Override
    public String toString() {
        // The label printed is "StaticData", not the class name.
        return "StaticData{" +
                "services=" + services +
                ", devices=" + devicesDefinitions +
                ", productDefinitions=" + productDefinitions +
                '}';
    }

}
