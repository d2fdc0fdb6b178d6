/*
 * Turns a device's static event list into trigger items for an event picker. buildItems reads the
 * device's command set, skips events that require a command the device lacks, and refills the list
 * that getItems returns. getItems hands out the live list, so it stays empty until buildItems runs
 * and changes on every later build.
 */
package com.prilenia.actionbuilder;

import android.text.TextUtils;

import com.prilenia.core.AppUtils;
import com.prilenia.scene.model.TriggerItem;
import com.prilenia.scene.trigger.ItemTriggerKind;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events.StaticDataEvent;
import com.lordemex.data.utils.ParseUtils;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public class DeviceEventListBuilder {

    /**
     * Shared with callers of getItems; buildItems clears and refills this same instance.
     */
    private final ArrayList<TriggerItem> items = new ArrayList<>(0);
    private final DeviceWithStaticData device;

    public DeviceEventListBuilder(DeviceWithStaticData device) {
        this.device = device;
    }

    /**
     * An event passes when it names no required command or when the command set is empty, so an
     * empty set means no filtering at all; buildItems relies on this.
     */
    private static boolean isEventAllowed(StaticDataEvent event, Collection<String> commands) {
        if (TextUtils.isEmpty(event.requiresCommand)) {
            return true;
        }

        if (commands.isEmpty()) {
            return true;
        }

        return commands.contains(event.requiresCommand);
    }

    private static TriggerItem createItem(Integer index, Object data) {
        TriggerItem item = new TriggerItem();

        item.setId(index);
        item.setTrigger(ItemTriggerKind.ITEM_TRIGGER_EVENT);
        item.setValue(data);

        return item;
    }

    public ArrayList<TriggerItem> getItems() {
        return items;
    }

    public void buildItems() {
        this.items.clear();

        final Set<String> commands = AppUtils.getCommands(device.getDevice());

        // devices with this service state get no command filtering
        if (device.getDevice().states.containsKey("urn:micasaverde-com:serviceId:VeraConnectWWN1")) {
            commands.clear();
        }

        // The list was already cleared above, so missing static data or events leaves it empty.
        if (device.getStaticDataItem() == null
                || device.getStaticDataItem().eventsList == null) {
            return;
        }

        for (int i = 0; i < device.getStaticDataItem().eventsList.size(); ++i) {
            StaticDataEvent event = device.getStaticDataItem().eventsList.get(i);

            if (!isEventAllowed(event, commands)) {
                continue;
            }

            // The position i is passed as the fallback id, so an event whose id does not parse at
            // position 3 gets id 3.
            final int index = ParseUtils.safeParseInt(event.id, i);
            final TriggerItem item = createItem(index, event);

            items.add(item);
        }
    }

}
