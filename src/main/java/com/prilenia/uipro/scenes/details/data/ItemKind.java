/*
 * Row kinds whose ordinals are the view types: DELAY_ITEM is 0 and ACTION_ITEM is 1.
 */
package com.prilenia.uipro.scenes.details.data;

public enum ItemKind {
    DELAY_ITEM,
    ACTION_ITEM
}
