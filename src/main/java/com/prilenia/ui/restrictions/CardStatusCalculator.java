/*
 * Derives three card status figures from a device list and stores them in static fields of
 * DataCoreManager. updateCardStatus, the only public method, hands the same list to each private
 * helper, and the helpers share no state with one another. The threat count flattens every
 * device's items into one list and narrows it in stages: by item name, then by a true value, then
 * by an armed flag. The reachability level and the unreachable count both rest on the same
 * per-device getReachable check.
 */
package com.prilenia.ui.restrictions;

import com.prilenia.core.DataCoreManager;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames;
import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ValueConverterKt;
import com.lordemex.data.service.mios.ws.atom_device.Item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CardStatusCalculator {
    /**
     * Single shared instance; the private constructor keeps callers from creating others.
     */
    public static final CardStatusCalculator INSTANCE = new CardStatusCalculator();

    private CardStatusCalculator() {
    }

    /**
     * Concatenates the inner lists in order and keeps duplicates; an empty outer list gives an
     * empty result.
     */
    private final <T> List<T> flatten(List<? extends List<? extends T>> list) {
        ArrayList result = new ArrayList();
        Iterator<? extends List<? extends T>> it = list.iterator();
        while (it.hasNext()) {
            result.addAll(it.next());
        }
        return result;
    }

    // -1 when there are no devices, 1 when any device is unreachable, otherwise 0
    private final int deviceStatusLevel(List<EzloDevice> list) {
        if (list == null || list.isEmpty()) {
            return -1;
        }
        // For example, three devices with one unreachable give 1, and three reachable devices give
        // 0.
        return countUnreachableDevices(list) > 0 ? 1 : 0;
    }

    private final int countUnreachableDevices(List<EzloDevice> list) {
        ArrayList unreachableDevices = new ArrayList();
        for (EzloDevice ezloDevice : list) {
            if (!ezloDevice.getReachable()) {
                unreachableDevices.add(ezloDevice);
            }
        }
        return unreachableDevices.size();
    }

    // Counts tripped and armed security threat items; -1 when no device has such an item
    private final int countArmedThreatDevices(List<EzloDevice> list) {
        ArrayList itemLists = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<EzloDevice> it = list.iterator();
        while (it.hasNext()) {
            itemLists.add(it.next().getItems());
        }
        List allItems = flatten(itemLists);
        ArrayList threatItems = new ArrayList();
        Iterator itemIterator = allItems.iterator();
        while (itemIterator.hasNext()) {
            Object item = itemIterator.next();
            if (Intrinsics.areEqual(((Item) item).getName(), ItemsNames.SECURITY_THREAT_ITEM_NAME.getItemName())) {
                threatItems.add(item);
            }
        }
        if (threatItems.isEmpty()) {
            return -1;
        }
        ArrayList trippedItems = new ArrayList();
        Iterator threatIterator = threatItems.iterator();
        while (threatIterator.hasNext()) {
            Object threatItem = threatIterator.next();
            Object value = ((Item) threatItem).getValue();
            // A null value counts as not tripped; any other value goes through convertToBoolean.
            if (value != null ? ValueConverterKt.convertToBoolean(value) : false) {
                trippedItems.add(threatItem);
            }
        }
        ArrayList armedItems = new ArrayList();
        Iterator trippedIterator = trippedItems.iterator();
        while (trippedIterator.hasNext()) {
            Object trippedItem = trippedIterator.next();
            Boolean deviceArmed = ((Item) trippedItem).getDeviceArmed();
            // A null armed flag counts as not armed, so a tripped item counts only when the flag
            // is true.
            if (deviceArmed != null ? deviceArmed.booleanValue() : false) {
                armedItems.add(trippedItem);
            }
        }
        // Example: two threat items, both tripped, one armed and one with a null flag, give 1. If
        // threat items exist but none is both tripped and armed, the result is 0, not -1.
        return armedItems.size();
    }

    public final void updateCardStatus(List<EzloDevice> devices) {
        // Dropped gets the -1/0/1 level while failed gets the plain unreachable count, so two
        // unreachable devices give 1 and 2.
        DataCoreManager.cardSecurityTrippedDevices = countArmedThreatDevices(devices);
        DataCoreManager.cardStatusDroppedDevices = deviceStatusLevel(devices);
        DataCoreManager.cardStatusFailedDevices = countUnreachableDevices(devices);
    }
}
