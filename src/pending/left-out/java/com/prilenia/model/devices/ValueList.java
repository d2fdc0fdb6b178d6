/*
 * Named list of Value elements, so the element type stays readable by reflection.
 */
package com.prilenia.model.devices;

import java.util.ArrayList;

public class ValueList extends ArrayList<Value> {

}
