/*
 * List style options; BASE is the only constant.
 */
package com.prilenia.dropdown;

public enum ListStyle {
	BASE
}
