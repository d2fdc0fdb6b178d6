/*
 * A list of Argument; the superclass fixes its element type.
 */
package com.prilenia.model.scenes;

import java.util.ArrayList;

public class ArgumentsList extends ArrayList<Argument> {
  public ArgumentsList() { }
}
