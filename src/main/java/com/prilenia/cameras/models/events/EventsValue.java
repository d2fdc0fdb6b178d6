/*
 * Holds one eventsJSON entry as Jackson fills it through the setters. Keys not matching a field
 * are ignored, and the snake_case keys reach the camelCase fields through JsonAlias.
 */
package com.prilenia.cameras.models.events;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One entry of a Netatmo camera's eventsJSON state (read with Jackson); CameraEventMapper turns
 * it into a CameraEvent. The time is in seconds since the epoch.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventsValue {

    private String id;
    private String type;
    private String message;
    /**
     * Boxed, so a missing time stays null instead of 0 and must be checked before unboxing.
     */
    private Integer time;

    /**
     * JsonAlias adds video_status as a second accepted key; the field's own name videoStatus still
     * binds as well.
     */
    @JsonAlias({"video_status"})
    private String videoStatus;

    @JsonAlias({"video_id"})
    private String videoId;

    @JsonAlias({"person_id"})
    private String personId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public String getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(String videoStatus) {
        this.videoStatus = videoStatus;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }
}
