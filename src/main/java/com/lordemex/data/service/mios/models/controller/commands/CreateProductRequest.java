/*
 * Immutable request holding a product name, type and subtype and a set of child device ids, which
 * Jackson serializes under name, type, subtype and the snake_case key child_devices.
 */
package com.lordemex.data.service.mios.models.controller.commands;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;

public class CreateProductRequest {

	@JsonProperty("name")
    public final String name;
	@JsonProperty("type")
    public final String type;
	@JsonProperty("subtype")
    public final String subtype;
	@JsonProperty("child_devices")
    public final int[] childDevices;

    /**
     * The array is stored as given rather than copied, so later changes the caller makes to it
     * show up in the serialized request.
     */
    public CreateProductRequest(String name, String type, String subtype, int[] childDevices) {
        this.name = name;
        this.type = type;
        this.subtype = subtype;
        this.childDevices = childDevices;
    }

    public String toString() {
        return "CreateProductRequest{" +
                "name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", subtype='" + subtype + '\'' +
                ", childDevices=" + Arrays.toString(childDevices) +
                '}';
    }
}
