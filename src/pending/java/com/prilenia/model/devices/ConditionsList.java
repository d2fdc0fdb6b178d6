package com.prilenia.model.devices;

import java.util.ArrayList;

/**
 * Concrete list type so Jackson can bind a JSON array of conditions without generic type
 * information.
 */
public class ConditionsList extends ArrayList<Condition> {

}
