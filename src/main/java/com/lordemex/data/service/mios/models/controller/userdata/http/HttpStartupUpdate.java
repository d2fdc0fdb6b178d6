/*
 * Carries the list of tasks reported under the "startup" key of a status update, as deserialized
 * by Jackson.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class HttpStartupUpdate {
    public final List<HttpTasksUpdate> tasks;

    public HttpStartupUpdate(@JsonProperty("tasks") List<HttpTasksUpdate> tasks) {
        this.tasks = tasks;
    }
}
