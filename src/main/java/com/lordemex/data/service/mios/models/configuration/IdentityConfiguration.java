/*
 * Holds the signed identity string and the account and event server addresses with their
 * alternates, plus the Identity decoded from that string.
 */
package com.lordemex.data.service.mios.models.configuration;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.IOException;

public class IdentityConfiguration {

    @JsonProperty("Identity")
    public String identity;

    @JsonIgnore
    public Identity identityDecoded;

    @JsonProperty("IdentitySignature")
    public String identitySignature;

    @JsonProperty("Server_Account")
    public String serverAccount;

    @JsonProperty("Server_Account_Alt")
    public String serverAccountAlt;

    @JsonProperty("Server_Event")
    public String serverEvent;

    @JsonProperty("Server_Event_Alt")
    public String serverEventAlt;

    /**
     * Jackson routes the Identity property here, so every parse decodes it at once, and a bad
     * value fails the whole read. Assigning the public field directly skips decoding and leaves
     * identityDecoded unchanged.
     */
    @JsonProperty("Identity")
    public void setIdentity(String identity) throws IOException {
        this.identity = identity;
        this.identityDecoded = Identity.fromBase64(identity);
    }
}
