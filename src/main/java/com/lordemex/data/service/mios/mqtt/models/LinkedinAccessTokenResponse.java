package com.lordemex.data.service.mios.mqtt.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LinkedinAccessTokenResponse {

  /**
   * JSON key "access_token" is bound to this field; the accessors spell it "Acces".
   */
  @JsonProperty("access_token")
  private String accesToken;
  /**
   * Read from "expires_in"; stays 0 when the key is absent.
   */
  @JsonProperty("expires_in")
  private long expiresIn;

  /**
   * Get access token.
   *
   * @return the access token.
   */
  public String getAccesToken() {
    return this.accesToken;
  }

  /**
   * Set access token.
   *
   * @param accesToken the access token to be set.
   */
  public void setAccesToken(String accesToken) {
    this.accesToken = accesToken;
  }

  /**
   * Get expires in.
   *
   * @return the expires in value.
   */
  public long getExpiresIn() {
    return this.expiresIn;
  }

  /**
   * Set expires in.
   *
   * @param expiresIn the expires in value.
   */
  public void setExpiresIn(long expiresIn) {
    this.expiresIn = expiresIn;
  }
}
