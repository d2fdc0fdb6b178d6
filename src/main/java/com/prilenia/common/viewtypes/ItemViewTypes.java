/*
 * Number of ListItemType constants, fixed when the class initializes.
 */
package com.prilenia.common.viewtypes;

import com.prilenia.ui.list.items.ListItemType;

public class ItemViewTypes {
	public static final int COMPONENT_TYPE_COUNT = ListItemType.values().length;
}
