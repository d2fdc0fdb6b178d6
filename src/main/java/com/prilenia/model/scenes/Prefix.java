/*
 * Text used as an argument's prefix; it adds nothing to Text.
 */
package com.prilenia.model.scenes;

public class Prefix extends Text
{
}
