/*
 * Jackson target for a device tooltip; the tag field is read from the JSON key "tag2", not "tag".
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.status;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Tooltip {
    public final int display;
    public final String tag;

    public Tooltip(@JsonProperty("display") int display, @JsonProperty("tag2") String tag) {
        this.display = display;
        this.tag = tag;
    }
}
