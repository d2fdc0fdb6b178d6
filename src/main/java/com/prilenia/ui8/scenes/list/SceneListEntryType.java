/*
 * Package-private row kinds that the scenes fragment turns into list items.
 */
package com.prilenia.ui8.scenes.list;

enum SceneListEntryType {
    HEADER,
    TITLE,
    SCENE,
    EMPTY_ITEM
}
