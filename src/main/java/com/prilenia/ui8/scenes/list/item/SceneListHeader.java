/*
 * Empty class with no fields or methods; an instance holds no state beyond its type.
 */
package com.prilenia.ui8.scenes.list.item;

public class SceneListHeader {
}
