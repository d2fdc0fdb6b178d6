/*
 * Holds MQTT addressing state for one device. It derives the client id from the decoded identity,
 * formats relay server URLs with the configured protocol format and builds topic names. It tracks
 * the relays already used, so switchServer refuses the current server and any earlier one until
 * resetConnection clears that history. The broker password is the JSON serialisation of the
 * identity and its signature.
 */
package com.lordemex.data.service.mios.mqtt;

import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lordemex.data.service.mios.models.configuration.Configuration;
import com.lordemex.data.service.mios.models.controller.PasswordControllerConnectMqtt;
import com.lordemex.data.service.mios.mqtt.models.Module;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * class responsible to keep state of mqtt addition data of controller
 */
class MqttControllerData {
    /**
     * Used with String.format, with the relay server as the only argument.
     */
    private final String mqttHostFormat;

    private final String pkDevice;
    private final Configuration configuration;

    /**
     * Formatted URL of the relay in use; null before the first switch and after resetConnection.
     */
    private String currentServerRelay;
    /**
     * Formatted URLs that were current before the present one, in the order they were left.
     */
    private final List<String> triedServerUrls;
    private final String clientId;

    MqttControllerData(String pkDevice, Configuration configuration) {
        this.mqttHostFormat = configuration.schemaProtocols.mqttProtocol;
        this.pkDevice = pkDevice;
        this.configuration = configuration;
        clientId = createClientId();
        triedServerUrls = new ArrayList<>();
    }

    String getClientId() {
        return clientId;
    }

    String getCurrentServerUrl() {
        return currentServerRelay;
    }

    private String formatRelayServer(String relayServer) {
        if (relayServer == null) {
            return null;
        }
        return String.format(mqttHostFormat, relayServer);
    }

    String getUserName() {
        return configuration.identityConfiguration.identityDecoded.username;
    }

    /**
     * A new ObjectMapper serialises the identity and its signature. If that fails, the password is
     * empty rather than null.
     */
    public char[] getPassword() {
        PasswordControllerConnectMqtt passwordControllerConnectMqtt = new PasswordControllerConnectMqtt();
        passwordControllerConnectMqtt.identity = configuration.identityConfiguration.identity;
        passwordControllerConnectMqtt.identitySignature = configuration.identityConfiguration.identitySignature;
        String retValue = "";
        try {
            retValue = new ObjectMapper().writeValueAsString(passwordControllerConnectMqtt);
        } catch (JsonProcessingException e) {
            Log.e(MiosMqttController.class.getSimpleName(), "Bad Password Creation error " + e.getMessage());
        }
        return retValue.toCharArray();
    }

    /**
     * A server qualifies only if it is non-empty, not the current one and not tried before. All
     * comparisons use formatted URLs, and hasFormat says whether the argument still needs
     * formatting.
     */
    private boolean canSwitchServer(String serverRelay, boolean hasFormat) {
        if (hasFormat) {
            serverRelay = formatRelayServer(serverRelay);
        }
        return !TextUtils.isEmpty(serverRelay) // not null and not empty
                && !TextUtils.equals(serverRelay, currentServerRelay) // not same as current
                && !triedServerUrls.contains(serverRelay); // not in tried List
    }

    boolean canSwitchServer(String serverRelay) {
        return canSwitchServer(serverRelay, true);
    }

    /**
     * Formats once, then checks without formatting again. Example: with A current, switching to B
     * adds A to the tried list and makes B current, and a later switch back to A is refused. The
     * first switch adds nothing, because there is no current server yet.
     */
    boolean switchServer(String serverRelay) {
        serverRelay = formatRelayServer(serverRelay);
        boolean result = canSwitchServer(serverRelay, false);
        if (result) {
            if (!TextUtils.isEmpty(currentServerRelay)) {
                triedServerUrls.add(currentServerRelay);
            }
            currentServerRelay = serverRelay;
        }
        return result;
    }

    void resetConnection() {
        currentServerRelay = null;
        triedServerUrls.clear();
    }

    /**
     * Joins the decoded identity's pKUser, pKServerAuth, seq and generated values with
     * underscores, using the device's default locale.
     */
    private String createClientId() {
        return String.format(Locale.getDefault(), CLIENT_ID_FORMAT,
                configuration.identityConfiguration.identityDecoded.pKUser,
                configuration.identityConfiguration.identityDecoded.pKServerAuth,
                configuration.identityConfiguration.identityDecoded.seq,
                configuration.identityConfiguration.identityDecoded.generated);
    }

    /**
     * Example: device D, client C and module value M give "D/C/M".
     */
    String getTopicForModule(Module module) {
        return String.format(TOPIC_FOR_MODULE_FORMAT, pkDevice, clientId, module.toValue());
    }

    /**
     * The listening topic uses the device key and the publish topic uses the client id, both
     * followed by "/connected".
     */
    String getTopicForConnectedListen() {
        return String.format(TOPIC_FOR_CONNECTED_FORMAT, pkDevice, CONNECTED_TOPIC);
    }

    String getTopicForConnectPublish() {
        return String.format(TOPIC_FOR_CONNECTED_FORMAT, clientId, CONNECTED_TOPIC);
    }

    private static final String CLIENT_ID_FORMAT = "%s_%s_%s_%s";
    private static final String TOPIC_FOR_MODULE_FORMAT = "%s/%s/%s";
    private static final String TOPIC_FOR_CONNECTED_FORMAT = "%s/%s";
    private static final String CONNECTED_TOPIC = "connected";

    public String getPkDevice() {
        return pkDevice;
    }
}
