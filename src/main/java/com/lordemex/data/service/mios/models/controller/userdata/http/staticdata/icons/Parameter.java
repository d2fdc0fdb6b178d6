package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.icons;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A parameter of an SVG icon: the SVG element (id) and attribute (argument) that take the value of
 * a device state variable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Parameter {

    public final String id;
    public final String argument;
    public final ValueObject valueObject;

    public Parameter(@JsonProperty("id") String id,
                     @JsonProperty("argument") String argument,
                     @JsonProperty("value") ValueObject valueObject) {
        this.id = id;
        this.argument = argument;
        this.valueObject = valueObject;
    }

    /** The device state variable a parameter reads. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ValueObject {
        public final String service;
        public final String variable;

        public ValueObject(@JsonProperty("service") String service, @JsonProperty("variable") String variable) {
            this.service = service;
            this.variable = variable;
        }
    }
}
