/*
 * Contract for objects that can be switched on, switched off and reset.
 */
package com.prilenia.presenter;

public interface Activatable {
  void reset();
  void setActive(boolean active);
}
