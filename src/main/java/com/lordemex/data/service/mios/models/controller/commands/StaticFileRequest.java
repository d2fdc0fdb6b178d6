/*
 * Wraps one file name, which Jackson writes as the file property through the annotation on the
 * private field.
 */
package com.lordemex.data.service.mios.models.controller.commands;

import com.fasterxml.jackson.annotation.JsonProperty;

public class StaticFileRequest {

	@JsonProperty("file")
    private final String file;

    public StaticFileRequest(String file) {
        this.file = file;
    }
}
