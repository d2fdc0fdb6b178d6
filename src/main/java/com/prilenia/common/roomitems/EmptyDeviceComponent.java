/*
 * Preset list row for the empty-device state: row type ITEM_EMPTY_DEVICE, id 0, and page kind
 * EMPTY_DEVICE instead of the DEVICE default.
 */
package com.prilenia.common.roomitems;

import com.prilenia.ui.list.items.ListItemType;
import com.prilenia.ui.list.items.PageMode;

public final class EmptyDeviceComponent extends ListComponent {
    public EmptyDeviceComponent() {
        setType(ListItemType.ITEM_EMPTY_DEVICE);
        setId(0);
        setKind(PageMode.EMPTY_DEVICE);
    }
}
