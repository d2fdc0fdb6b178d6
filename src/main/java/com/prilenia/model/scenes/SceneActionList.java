/*
 * A list of SceneAction; the superclass fixes its element type.
 */
package com.prilenia.model.scenes;

import java.util.ArrayList;

public class SceneActionList extends ArrayList<SceneAction> {
  public SceneActionList() { }
}
