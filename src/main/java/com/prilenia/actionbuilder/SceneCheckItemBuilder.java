package com.prilenia.actionbuilder;

import com.prilenia.ui.list.items.ListItemType;
import com.prilenia.ui.list.items.PageMode;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.scene.model.DeviceEntry;
import com.prilenia.scene.model.SceneGroup;

/**
 * Lists only scene-eligible devices, each with a check item, and puts marks in place of headers.
 */
public class SceneCheckItemBuilder extends SceneItemBuilder {

    public SceneCheckItemBuilder(SceneGroupLoader scene) {
        super(scene);
    }

    /**
     * Called to actually add each scene device entry to the visual list.
     * @param entry an entry to be added.
     */
    @Override
    protected void addEntry(DeviceEntry entry) {
        ListComponent listComponent = new ListComponent();
        listComponent.setId(6);
        listComponent.setType(ListItemType.ITEM_SCENE_CHECK_DEVICE);
        listComponent.setValue(entry);
        items.add(listComponent);
    }

    /**
     * Called to add the scene entries that belong to certain group.
     * @param group scene entries' group.
     */
    @Override
    protected void addGroupEntries(SceneGroup group) {

        // The mark is added before the first eligible entry only, so a group with no eligible
        // devices leaves nothing in the list.
        boolean first = true;

        for (DeviceEntry entry : group.getEntries()) {
            if (DeviceLookup.isSceneEligible(entry.getDevice())) {
                if (first) {
                    first = false;
                    addSectionMark(group);
                }
                addEntry(entry);
            }
        }
    }

    /**
     * No section headers in this list.
     */
    @Override
    protected void addSectionHeader(String string, int id) {
    }

    /**
     * Uses value "2" in place of the base class's "1" to tell the empty item apart in this list.
     */
    @Override
    protected void addEmptyItem() {
        ListComponent listComponent = new ListComponent();
        listComponent.setType(ListItemType.ITEM_EMPTY_DEVICE);
        listComponent.setId(0);
        listComponent.setValue(String.valueOf(2));
        listComponent.setKind(PageMode.SCENE);
        items.add(listComponent);
    }


    /**
     * Adds a section mark item that carries the whole group rather than just its name.
     */
    protected void addSectionMark(SceneGroup group) {
        ListComponent sectionMark = new ListComponent();
        sectionMark.setType(ListItemType.ITEM_MARK_SECTION);
        sectionMark.setValue(group);
        sectionMark.setId(0);
        items.add(sectionMark);
    }

}
