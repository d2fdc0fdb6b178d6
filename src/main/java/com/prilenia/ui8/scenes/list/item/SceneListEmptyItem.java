package com.prilenia.ui8.scenes.list.item;

/**
 * Empty marker type; instances carry no data and only mark the row shown when a scene list has no
 * scenes.
 */
public class SceneListEmptyItem {
}
