/*
 * Builds MQTT command requests from generic command requests and turns objects into JSON bytes.
 * createCommandBuilderFromCommand picks one of two paths. An MqttCommand.Request carries its own
 * module, request type, scene id and optional raw data. Any other Command.Request becomes request
 * data holding only action, device id, service and parameters. In both paths parameters are copied
 * from the command's map into a list of name/value entries. getMQTTDeviceBaseCommand gives a
 * builder preset for running a command against the devices module.
 */
package com.lordemex.data.service.mios.mqtt.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.lordemex.data.service.mios.models.controller.Command;
import com.lordemex.data.service.mios.mqtt.models.MqttCommand;
import com.lordemex.data.service.mios.mqtt.models.MqttCommandRequest;
import com.lordemex.data.service.mios.mqtt.models.MqttCommandRequestData;
import com.lordemex.data.service.mios.mqtt.models.RequestType;
import com.lordemex.data.utils.Json;

import java.util.ArrayList;
import java.util.Map;

import rx.Observable;

public final class MqttUtils {

    private MqttUtils() { /* This utility class is not publicly instantiable */ }

    /**
     * Uses the shared Json mapper; on JsonProcessingException it prints the stack trace and
     * returns null, so callers must handle a null array.
     */
    public static byte[] toBytes(Object obj) {

        byte[] objBytes = null;

        try {

            objBytes = Json.get().getMapper().writeValueAsBytes(obj);

        } catch (JsonProcessingException e) { e.printStackTrace(); }

        return objBytes;
    }

    public static MqttCommandRequest.Builder createCommandBuilderFromCommand(Command.Request command) {

        MqttCommandRequest.Builder commandRequestBuilder;

        // Plain commands get a builder with no module or type set; only MQTT commands carry those
        // through.
        if (command instanceof MqttCommand.Request)
            commandRequestBuilder = createCommandBuilderFromMqttCommand((MqttCommand.Request) command);
        else {
            MqttCommandRequestData mqttCommandData = createMqttCommandRequestData(command).build();
            commandRequestBuilder = new MqttCommandRequest.Builder(mqttCommandData);
        }

        return commandRequestBuilder;
    }

    private static MqttCommandRequest.Builder createCommandBuilderFromMqttCommand(MqttCommand.Request mqttCommand) {

        // When rawData is present it is sent as-is, so action, device id, service, params and
        // scene id are ignored for that command.
        Object data = (mqttCommand.rawData != null) ? mqttCommand.rawData : createMqttCommandRequestData(mqttCommand).setScene(mqttCommand.sceneId).build();

        return new MqttCommandRequest.Builder(data)
                .setModule(mqttCommand.module)
                .setType(mqttCommand.requestType);
    }

    private static MqttCommandRequestData.Builder createMqttCommandRequestData(Command.Request command) {

        // A null deviceId becomes 0L, so a command with no device id is sent with device id 0.
        return new MqttCommandRequestData.Builder()
                .setAction(command.action)
                .setDeviceId((command.deviceId == null) ? 0L : command.deviceId.longValue())
                .setService(command.service)
                .setParams(createParams(command.params));
    }

    /**
     * Returns null, not an empty list, when the map is null; an empty map gives an empty list, and
     * entries keep the map's iteration order.
     */
    private static ArrayList<MqttCommandRequestData.Parameter> createParams(Map<String, Object> requestParams) {

        ArrayList<MqttCommandRequestData.Parameter> mqttParams = null;

        if (requestParams != null) {

            mqttParams = new ArrayList<>(requestParams.size());

            // mqttParams is assigned twice and so cannot be captured by the lambda; this copy is
            // effectively final.
            ArrayList<MqttCommandRequestData.Parameter> finalMqttParams = mqttParams;
            Observable.from(requestParams.entrySet()).forEach((param) -> finalMqttParams.add(new MqttCommandRequestData.Parameter(param.getKey(), param.getValue())));
        }

        return mqttParams;
    }

    /**
     * Preset to EXEC on the DEVICES module for deviceId; callers add service, action and params
     * before create().
     */
    public static MqttCommand.MqttRequestBuilder getMQTTDeviceBaseCommand(final String deviceId) {
        return new MqttCommand.MqttRequestBuilder()
                .setRequestType(RequestType.EXEC)
                .setModule(com.lordemex.data.service.mios.mqtt.models.Module.DEVICES)
                .setDeviceId(deviceId);
    }
}
