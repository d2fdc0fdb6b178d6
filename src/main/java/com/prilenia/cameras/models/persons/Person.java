package com.prilenia.cameras.models.persons;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A person known to a Netatmo camera, read with Jackson from the device's personsJSON state.
 * A person without a user name is an unknown face.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Person {

    @JsonAlias({"id", "person_id"})
    private String personId;

    @JsonAlias({"pseudo"})
    private String username;

    @JsonAlias({"person_image", "face_url"})
    private String personImage;

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPersonImage() {
        return personImage;
    }

    public void setPersonImage(String personImage) {
        this.personImage = personImage;
    }
}
