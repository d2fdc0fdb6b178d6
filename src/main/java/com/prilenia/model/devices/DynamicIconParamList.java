/*
 * Named list of DynamicIconParam entries that Jackson can fill from a JSON array.
 */
package com.prilenia.model.devices;

import java.util.ArrayList;

public class DynamicIconParamList extends ArrayList<DynamicIconParam> {

}
