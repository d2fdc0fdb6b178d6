/*
 * Marks a dialog row as either a group header or a toggle entry.
 */
package com.prilenia.uipro.dashboard.sections.toggleitems;

public enum ItemType {
	HEADER,
	ITEM
}
