/*
 * Holds three URL prefixes, for HTTP, MQTT and local-network HTTP, in an immutable value object.
 * It can be built from JSON through the annotated three-argument constructor, or in code through
 * the two-argument one, which fills in the local-network default. equals and hashCode cover all
 * three fields, so two instances with the same strings are interchangeable as map keys.
 */
package com.lordemex.data.service.mios.models.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SchemaProtocols {

    public static final String DEFAULT_LOCAL_NETWORK_PROTOCOL = "http://%s";


    public final String httpProtocol;
    public final String mqttProtocol;
    public final String localNetworkHttpProtocol;


    /**
     * Delegates to the full constructor with DEFAULT_LOCAL_NETWORK_PROTOCOL, so objects built in
     * code always get a non-null local-network prefix.
     */
    public SchemaProtocols(String httpProtocol, String mqttProtocol) {
        this(httpProtocol, mqttProtocol, DEFAULT_LOCAL_NETWORK_PROTOCOL);
    }

    /**
     * Null-safe, field-by-field comparison, so two fields that are both null count as equal; a
     * subclass instance is never equal because the classes must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SchemaProtocols that = (SchemaProtocols) o;

        if (httpProtocol != null ? !httpProtocol.equals(that.httpProtocol) : that.httpProtocol != null)
            return false;
        if (mqttProtocol != null ? !mqttProtocol.equals(that.mqttProtocol) : that.mqttProtocol != null)
            return false;
        return localNetworkHttpProtocol != null ? localNetworkHttpProtocol.equals(that.localNetworkHttpProtocol) : that.localNetworkHttpProtocol == null;

    }

    /**
     * Combines the same three fields as equals, in the same order, with a null field adding 0, so
     * equal objects hash equal; all-null fields give 0.
     */
    @Override
    public int hashCode() {
        int result = httpProtocol != null ? httpProtocol.hashCode() : 0;
        result = 31 * result + (mqttProtocol != null ? mqttProtocol.hashCode() : 0);
        result = 31 * result + (localNetworkHttpProtocol != null ? localNetworkHttpProtocol.hashCode() : 0);
        return result;
    }

    public SchemaProtocols(@JsonProperty("httpProtocol")String httpProtocol,
                           @JsonProperty("mqttProtocol")String mqttProtocol,
                           @JsonProperty("localNetworkHttpProtocol")String localNetworkHttpProtocol) {
        this.httpProtocol = httpProtocol;
        this.mqttProtocol = mqttProtocol;
        this.localNetworkHttpProtocol = localNetworkHttpProtocol;
    }




}
