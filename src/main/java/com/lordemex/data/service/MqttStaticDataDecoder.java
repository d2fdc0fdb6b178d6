/*
 * Parses a raw String body into a MqttStaticData subtype, where DataDecoder starts from an
 * ObjectNode instead.
 */
package com.lordemex.data.service;

import com.lordemex.data.service.mios.models.controller.staticdata.MqttStaticData;

import java.io.IOException;

public interface MqttStaticDataDecoder<ExportedFormat extends MqttStaticData> {
    ExportedFormat decode(String body) throws IOException;
}
