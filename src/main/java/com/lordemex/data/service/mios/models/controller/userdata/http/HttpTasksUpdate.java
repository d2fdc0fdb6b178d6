/*
 * Holds one startup task entry, with its numeric id and status plus free-text type and comments,
 * as deserialized from the list under a status update's "startup" key.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http;

import com.fasterxml.jackson.annotation.JsonProperty;

public class HttpTasksUpdate {
    public final int id;
    public final int status;

    public final String type;

    public final String comments;

    public HttpTasksUpdate(@JsonProperty("id") int id,
                           @JsonProperty("status") int status,
                           @JsonProperty("type") String type,
                           @JsonProperty("comments") String comments) {
        this.id = id;
        this.status = status;
        this.type = type;
        this.comments = comments;
    }
}
