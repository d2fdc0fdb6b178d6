/*
 * Named list of Intervals, the per-day value type in both Wiser mode classes.
 */
package com.prilenia.model.devices;

import java.util.ArrayList;

public class IntervalsList extends ArrayList<Intervals> {

}
