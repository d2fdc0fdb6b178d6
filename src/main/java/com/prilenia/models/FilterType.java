/*
 * Three filter kinds, room, type and list, with no data attached.
 */
package com.prilenia.models;

public enum FilterType {
  ROOM,
  TYPE,
  LIST
}
