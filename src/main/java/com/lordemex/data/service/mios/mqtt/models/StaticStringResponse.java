package com.lordemex.data.service.mios.mqtt.models;

/**
 * Model class for mqtt response with string data
 */
public class StaticStringResponse extends BaseResponse<String> {}
