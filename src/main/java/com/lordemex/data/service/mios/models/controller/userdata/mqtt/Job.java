package com.lordemex.data.service.mios.models.controller.userdata.mqtt;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A job the controller runs for a command, as the MQTT user data lists it under "jobs".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Job {
    @JsonProperty("id")
    public long id;
    @JsonProperty("status")
    public JobStatus status;

    public JobStatus getStatus() {
        return status;
    }

    public void setStatus(JobStatus status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "Job{id=" + id + ", status=" + status + '}';
    }
}
