/*
 * Typed list so Jackson can read a JSON array of MAC check results.
 */
package com.lordemex.data.service.mios.http.controller.models;

import java.util.ArrayList;

public class ControllerMacValidatorArray extends ArrayList<ControllerMacValidator> {

}
