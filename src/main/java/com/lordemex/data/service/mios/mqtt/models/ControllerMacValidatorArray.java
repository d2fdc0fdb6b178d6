package com.lordemex.data.service.mios.mqtt.models;

import java.util.ArrayList;

/**
 * Model class for array of {@link ControllerMacValidator}
 */
public class ControllerMacValidatorArray extends ArrayList<ControllerMacValidator> {
}
