/*
 * A Text under another type name; it adds no fields or behaviour.
 */
package com.prilenia.model.scenes;

public class Label extends Text
{
}
