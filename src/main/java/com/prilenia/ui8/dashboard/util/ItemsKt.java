/*
 * Finds the first Item in a possibly null list whose name equals the given name, returning null
 * when the list is null or nothing matches.
 */
package com.prilenia.ui8.dashboard.util;

import com.lordemex.data.service.mios.ws.atom_device.Item;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ItemsKt {

    public static final Item findItemByName(List<Item> list, String itemName) {
        Intrinsics.checkNotNullParameter(itemName, "itemName");
        Item item = null;
        Object found = null;
        if (list != null) {
            Iterator<Item> iterator = list.iterator();
            while (iterator.hasNext()) {
                Object candidate;
                Object current = candidate = iterator.next();
                // Names are compared with equals, and the break makes the earliest match win over
                // later duplicates.
                if (Intrinsics.areEqual(((Item) candidate).getName(), itemName)) {
                    found = current;
                    break;
                }
            }
            item = (Item)found;
            found = item;
            return item;
        }
        return item;
    }
}
