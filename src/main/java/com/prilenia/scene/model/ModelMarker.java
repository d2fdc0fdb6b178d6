/*
 * Empty class with no fields or methods; it carries nothing but its type.
 */
package com.prilenia.scene.model;

public class ModelMarker {
}
