/*
 * Jackson-mapped light group. name and lights are bound to the JSON keys of the same names, and id
 * goes through its public getter and setter. lights starts as an empty list, so it is non-null
 * unless the JSON sets it; it has no accessor, so only Jackson reaches it.
 */
package com.prilenia.scene.payload;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class LightGroup {
    private String id;

    @JsonProperty("name")
    private String name;

    @JsonProperty("lights")
    private List<String> lights = new ArrayList<>();

    public LightGroup() {
    }

    public String getId() {
        return this.id;
    }

    @JsonProperty("name")
    public String getName() {
        return this.name;
    }

    public void setId(String id) {
        this.id = id;
    }
}
