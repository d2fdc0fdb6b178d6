package com.prilenia.scene.model;

import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.scene.trigger.ItemTriggerKind;

/**
 * List component tagged with the trigger kind it configures.
 */
public class TriggerItem extends ListComponent {
    private ItemTriggerKind trigger;
    private Object data;

    public ItemTriggerKind getTrigger() {
        return trigger;
    }

    public void setTrigger(ItemTriggerKind trigger) {
        this.trigger = trigger;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
