package com.prilenia.scene.model;

import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.scene.trigger.ItemTriggerKind;

/**
 * List component tagged with the trigger kind it configures.
 */
public class TriggerItem extends ListComponent {
    private ItemTriggerKind trigger;

    public ItemTriggerKind getTrigger() {
        return trigger;
    }

    public void setTrigger(ItemTriggerKind trigger) {
        this.trigger = trigger;
    }

    /** What the row configures (a device's event): the component's value, which the list builders set. */
    public Object getData() {
        return getValue();
    }

    public void setData(Object data) {
        setValue(data);
    }
}
