/*
 * Named list of Condition elements, used for the "conditions" key in DynamicIconParam.
 */
package com.prilenia.model.devices;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.icons.Condition;

import java.util.ArrayList;

public class ConditionsList extends ArrayList<Condition> {

}
