/*
 * Response whose data payload stays an untyped Jackson JSON object tree.
 */
package com.lordemex.data.service.mios.mqtt.models;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class Response extends BaseResponse<ObjectNode> {}
