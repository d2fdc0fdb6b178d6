package com.prilenia.model.devices;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * Unknown JSON properties are ignored during binding instead of failing it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ParametersList extends ArrayList<Parameters> {

}
