/*
 * Jackson-bound room record holding a string id, a name and the numeric ids of the devices in it.
 */
package com.lordemex.data.service.pella.models.controller.userdata;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@Deprecated
public class Rooms {

    @JsonProperty("id")
    public String id;

    @JsonProperty("name")
    public String name;

    @JsonProperty("devices")
    public ArrayList<Long> devices;
}
