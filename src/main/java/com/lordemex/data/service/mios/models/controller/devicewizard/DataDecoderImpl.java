/*
 * Turns a wizard's JSON object node into an instance of the class supplied at construction, using
 * the shared mapper from Json.
 */
package com.lordemex.data.service.mios.models.controller.devicewizard;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.lordemex.data.service.DataDecoder;
import com.lordemex.data.utils.Json;

import java.io.IOException;

public class DataDecoderImpl<WizardDataType> implements DataDecoder<WizardDataType> {

    private final Class<WizardDataType> classToDecode;

    public DataDecoderImpl(Class<WizardDataType> classToDecode) {
        this.classToDecode = classToDecode;
    }

    @Override
    public WizardDataType decode(ObjectNode wizardData) throws IOException {
        // Binding errors from treeToValue come out as the declared IOException.
        return Json.get().getMapper().treeToValue(wizardData, classToDecode);
    }
}
