/*
 * Named list of Parameter elements, filled from the "parameters" array of DynamicIconParam; the
 * concrete subclass keeps the element type visible to Jackson.
 */
package com.prilenia.model.devices;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.icons.Parameter;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParametersList extends ArrayList<Parameter> {

}
