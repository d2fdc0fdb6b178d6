/*
 * Bundles the per-session configuration: login data, schema protocols, auth and identity settings,
 * and a map of session keys. Jackson and Builder.create both use the constructor. It replaces a
 * missing schema or auth configuration with the one ConfigurationHolder currently holds, so
 * partial input still gets those parts when the holder has them. Builder copies an existing
 * Configuration, lets single parts be swapped, and rebuilds through the same constructor. toString
 * renders the whole object as JSON.
 */
package com.lordemex.data.service.mios.models.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.lordemex.data.application.ConfigurationHolder;
import com.lordemex.data.utils.Json;

import java.util.HashMap;

public class Configuration {

    public final UserLoginData userLoginData;
    public final SchemaProtocols schemaProtocols;
    public final AuthConfiguration authConfiguration;
    public IdentityConfiguration identityConfiguration;
    /**
     * The constructor always overwrites this empty map with its sessionKeys argument, which may be
     * null.
     */
    public HashMap<String, String> sessionKeys = new HashMap<>();

    /**
     * True once identity settings exist, whether they came from the constructor or from a later
     * write to the public field.
     */
    public boolean canUseServices() {
        return this.identityConfiguration != null;
    }

    public Configuration(@JsonProperty("userLoginData") UserLoginData userLoginData,
                         @JsonProperty("schemaProtocols") SchemaProtocols schemaProtocols,
                         @JsonProperty("authConfiguration") AuthConfiguration authConfiguration,
                         @JsonProperty("identityConfiguration") IdentityConfiguration identityConfiguration,
                         @JsonProperty("sessionKeys") HashMap<String, String> sessionKeys) {
        this.userLoginData = userLoginData;

        if (schemaProtocols == null) {
            this.schemaProtocols = ConfigurationHolder.getSchemaProtocols();
        } else {
            this.schemaProtocols = schemaProtocols;
        }

        if (authConfiguration == null) {
            this.authConfiguration = ConfigurationHolder.getAuthConfiguration();
        } else {
            this.authConfiguration = authConfiguration;
        }

        this.identityConfiguration = identityConfiguration;
        // The map is stored as passed, not copied. A Builder made from this object and the new
        // Configuration it creates therefore share the same map.
        this.sessionKeys = sessionKeys;
    }

    @Override
    public String toString() {
        // Returns null after printing the stack trace when Jackson cannot serialize the object.
        try {
            return Json.get().toJson(this);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /*
    Builder
     */

    public static class Builder {

        private UserLoginData userLoginData;
        private AuthConfiguration authConfiguration;
        private SchemaProtocols schemaProtocols;
        private IdentityConfiguration identityConfiguration;
        private HashMap<String, String> sessionKeys = new HashMap<>();

        public Builder() {
        }

        /**
         * Copies references only; sessionKeys and the nested objects stay shared with the source.
         */
        public Builder(Configuration configuration) {
            this.userLoginData = configuration.userLoginData;
            this.schemaProtocols = configuration.schemaProtocols;
            this.authConfiguration = configuration.authConfiguration;
            this.identityConfiguration = configuration.identityConfiguration;
            this.sessionKeys = configuration.sessionKeys;
        }

        public Configuration create() {
            // Any part left null goes through the constructor's ConfigurationHolder fallback
            // again.
            return new Configuration(userLoginData, schemaProtocols, authConfiguration,
                    identityConfiguration, sessionKeys);
        }

        public Builder setAuthConfiguration(AuthConfiguration authConfiguration) {
            this.authConfiguration = authConfiguration;
            return this;
        }

        public Builder setIdentityConfiguration(IdentityConfiguration identityConfiguration) {
            this.identityConfiguration = identityConfiguration;
            return this;
        }

        public Builder setSchemaProtocols(SchemaProtocols schemaProtocols) {
            this.schemaProtocols = schemaProtocols;
            return this;
        }

        public Builder setSessionKeys(HashMap<String, String> sessionKeys) {
            this.sessionKeys = sessionKeys;
            return this;
        }

        public Builder setUserLoginData(UserLoginData userLoginData) {
            this.userLoginData = userLoginData;
            return this;
        }

    }
}
