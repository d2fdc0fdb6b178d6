/*
 * Reads the server's JSON reply that carries a Stripe ephemeral key. Jackson builds Response
 * through its annotated constructor, binding each snake_case key to a final field. The
 * "associated_objects" array becomes a list of AssociatedObject id and type pairs.
 */
package com.lordemex.data.service.mios.models.billing.stripe;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Stripe ephemeral key returned by the server.
 */
public class StripeKeyRequest {

  public static class Response {
    public final String id;
    public final String object;
    public final List<AssociatedObject> associatedObjects;
    /**
     * In Stripe's format, created and expires are Unix timestamps in seconds.
     */
    public final long created;
    public final long expires;
    public final boolean liveMode;
    public final String secret;

    public Response(@JsonProperty("id") String id,
                    @JsonProperty("object") String object,
                    @JsonProperty("associated_objects") List<AssociatedObject> associatedObjects,
                    @JsonProperty("created") long created,
                    @JsonProperty("expires") long expires,
                    @JsonProperty("livemode") boolean liveMode,
                    @JsonProperty("secret") String secret) {
      this.id = id;
      this.object = object;
      this.associatedObjects = associatedObjects;
      this.created = created;
      this.expires = expires;
      this.liveMode = liveMode;
      this.secret = secret;
    }

    @Override
    public String toString() {
      // associatedObjects prints through List.toString, and AssociatedObject does not override
      // toString, so each entry shows as its class name and hash.
      return "Response{" +
              "id='" + id + '\'' +
              ", object='" + object + '\'' +
              ", associatedObjects=" + associatedObjects +
              ", created=" + created +
              ", expires=" + expires +
              ", livemode=" + liveMode +
              ", secret='" + secret +
              "}";
    }
  }

  public static class AssociatedObject {
    public final String id;
    public final String type;

    public AssociatedObject(@JsonProperty("id") String id, @JsonProperty("type") String type) {
      this.id = id;
      this.type = type;
    }
  }
}
