/*
 * A list of AllowedValue; the superclass fixes its element type.
 */
package com.prilenia.model.scenes;

import java.util.ArrayList;

public class AllowedValuesList extends ArrayList<AllowedValue> 
{
  public AllowedValuesList() { }
}
