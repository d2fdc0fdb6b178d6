/*
 * Empty class with no fields or methods; it carries no behaviour.
 */
package com.prilenia.ui8.placeholder;

public class Placeholder {
}
