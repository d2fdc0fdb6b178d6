package com.prilenia.model.scenes;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One scene of a Philips Hue bridge, as the bridge plugin reports it in its scene list; the
 * device screen shows a button per scene, labelled with its name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PhilipsHueScene {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
