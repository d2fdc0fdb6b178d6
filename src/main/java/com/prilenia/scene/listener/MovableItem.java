/*
 * Marker interface with no methods; implementing it adds only a type that can be checked.
 */
package com.prilenia.scene.listener;

public interface MovableItem {
}
