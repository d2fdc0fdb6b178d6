package com.lordemex.data.service.mios.mqtt.connection;

import java.util.Arrays;

/**
 * Container for all mandatory and optional data about the Mqtt server.
 * <p>
 * An object of this class holds all the information needed for creating
 * a connection to an Mqtt server.
 */
public final class MqttWrapperData {
    public final String serverUrl;
    public final String clientId;
    public final String username;
    /**
     * The array is stored as given, so changing the caller's array afterwards changes this field
     * and the hash code.
     */
    public final char[] password;
    public final String lastWillTopic;
    public final int lastWill;

    /**
     * Creates a MqttWrapperData object with the specified parameters.
     *
     * @param serverUrl     the Mqtt server URL to connect to
     * @param clientId      the MQTT client unique ID (for the server)
     * @param username      the username to be authenticate against
     * @param password      the user password to be authenticate with
     * @param lastWillTopic the last will topic
     * @param lastWill      the last will
     */
    private MqttWrapperData(String serverUrl,
                            String clientId,
                            String username,
                            final char[] password,
                            String lastWillTopic,
                            int lastWill) {
        this.serverUrl = serverUrl;
        this.clientId = clientId;
        this.username = username;
        this.password = password;
        this.lastWillTopic = lastWillTopic;
        this.lastWill = lastWill;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MqttWrapperData that = (MqttWrapperData) o;

        // Two instances are equal when URL, client id, username, password contents and last-will
        // topic match; lastWill is not compared, so objects differing only in it count as equal.
        return (this.serverUrl != null ? this.serverUrl.equals(that.serverUrl) : that.serverUrl == null)
                && (this.clientId != null ? this.clientId.equals(that.clientId) : that.clientId == null)
                && (this.username != null ? this.username.equals(that.username) : that.username == null)
                && Arrays.equals(this.password, that.password)
                && (this.lastWillTopic != null ? this.lastWillTopic.equals(that.lastWillTopic) : that.lastWillTopic == null);
    }

    @Override
    public int hashCode() {
        // The hash uses the same five fields as equals and skips lastWill, keeping equal objects
        // on equal hashes; a null field contributes 0.
        int result = (this.serverUrl != null ? this.serverUrl.hashCode() : 0);
        result = 31 * result + (this.clientId != null ? this.clientId.hashCode() : 0);
        result = 31 * result + (this.username != null ? this.username.hashCode() : 0);
        // Arrays.hashCode hashes the password by content, matching the Arrays.equals check above.
        result = 31 * result + Arrays.hashCode(this.password);
        result = 31 * result + (this.lastWillTopic != null ? this.lastWillTopic.hashCode() : 0);

        return result;
    }


    /**
     * This is a helper class that can be used for creating a {@code MqttWrapperData}
     * instance using a fluent style methods calls
     * <br>
     * Use {@link #createMqttConnectionData()} method to create the {@code MqttWrapperData}
     * object with the current set values
     */
    public static class Builder {
        private String serverUrl;
        private String clientId;
        private String username;
        private char[] password;
        private String lastWillTopic;
        private int lastWill;

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }
        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder setPassword(char[] password) {
            this.password = password;
            return this;
        }

        public Builder setLastWillTopic(String lastWillTopic) {
            this.lastWillTopic = lastWillTopic;
            return this;
        }

        public Builder setLastWill(int lastWill) {
            this.lastWill = lastWill;
            return this;
        }

        /**
         * Fields never set stay null, or 0 for lastWill; nothing is checked before the object is
         * built.
         */
        public MqttWrapperData createMqttConnectionData() {

            return new MqttWrapperData(
                    this.serverUrl,
                    this.clientId,
                    this.username,
                    this.password,
                    this.lastWillTopic,
                    this.lastWill
            );
        }
    }
}
