/*
 * Turns a parsed Jackson ObjectNode into ExportedFormat, throwing IOException on failure.
 */
package com.lordemex.data.service;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;

public interface DataDecoder<ExportedFormat> {
    ExportedFormat decode(ObjectNode main) throws IOException;
}
