/*
 * A list of Action; the superclass fixes its element type.
 */
package com.prilenia.model.scenes;

import java.util.ArrayList;

public class ActionsList extends ArrayList<Action> {
  public ActionsList() { }
}
