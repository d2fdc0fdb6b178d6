package com.lordemex.data.service.mios.mqtt.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The LinkedIn profile fields the app asks for (id, first-name, last-name, picture-url,
 * email-address), as the JSON format returns them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LinkedInUserDetails {

  @JsonProperty("id")
  private String id;
  @JsonProperty("firstName")
  private String firstName;
  @JsonProperty("lastName")
  private String lastName;
  @JsonProperty("pictureUrl")
  private String pictureUrl;
  @JsonProperty("emailAddress")
  private String emailAddress;

  public String getId() {
    return this.id;
  }

  public String getFirstName() {
    return this.firstName;
  }

  public String getLastName() {
    return this.lastName;
  }

  public String getPictureUrl() {
    return this.pictureUrl;
  }

  public String getEmailAddress() {
    return this.emailAddress;
  }
}
