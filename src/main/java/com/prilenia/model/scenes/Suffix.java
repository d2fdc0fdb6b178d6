/*
 * Text used as an argument's suffix; it adds nothing to Text.
 */
package com.prilenia.model.scenes;

public class Suffix extends Text
{
}
