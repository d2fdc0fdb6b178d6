/*
 * Preset help row with type ITEM_LIST_HELP and id 0; its kind stays the DEVICE default.
 */
package com.prilenia.common.roomitems;

import com.prilenia.ui.list.items.ListItemType;

public final class HelpComponent extends ListComponent {
    public HelpComponent() {
        setType(ListItemType.ITEM_LIST_HELP);
        setId(0);
    }
}
