package com.prilenia.actionbuilder;

import com.prilenia.ui.list.items.ListItemType;
import com.prilenia.ui.list.items.PageMode;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.scene.model.DeviceEntry;
import com.prilenia.scene.model.SceneGroup;

import java.util.ArrayList;

/**
 * Builds the flat adapter item list from the scene groups, with a header before each group's
 * entries.
 */
public class SceneItemBuilder {

    /** A list of adapter items models. */
    protected ArrayList<ListComponent> items;

    /** Source of the scene groups to list. */
    protected SceneGroupLoader scene;

    public SceneItemBuilder(SceneGroupLoader scene) {
        this.scene = scene;
        this.items = new ArrayList<>(0);
    }

    /**
     * Adds scene items to the visual list.
     */
    private void addItems() {

        // An empty group list gives a single empty item and no headers.
        if (scene.getSceneGroups().size() == 0) {
            addEmptyItem();
        } else {
            addSections();
        }
    }

    /**
     * Called to actually add each scene device entry to the visual list.
     * @param entry an entry to be added.
     */
    protected void addEntry(DeviceEntry entry) {
        ListComponent listComponent = new ListComponent();
        listComponent.setId(6);
        listComponent.setType(ListItemType.ITEM_SCENE_DEVICE);
        listComponent.setValue(entry);
        items.add(listComponent);
    }

    /**
     * Called to add the scene entries that belong to certain group.
     * @param group scene entries' group.
     */
    protected void addGroupEntries(SceneGroup group) {
        for (DeviceEntry entry : group.getEntries()) {
            this.addEntry(entry);
        }
    }

    /**
     * Called to add the scene's devices headers and to add each device.
     */
    protected void addSections() {
        // The header comes before the group's entries, even when a subclass adds none.
        for (SceneGroup group : scene.getSceneGroups()) {
            addSectionHeader(group.getName(), 0);
            addGroupEntries(group);
        }
    }

    /**
     * Adds an empty item for scene cards.
     */
    protected void addEmptyItem() {
        ListComponent listComponent = new ListComponent();
        listComponent.setType(ListItemType.ITEM_EMPTY_DEVICE);
        listComponent.setId(0);
        listComponent.setValue(String.valueOf(1));
        listComponent.setKind(PageMode.SCENE);
        items.add(listComponent);
    }

    /**
     * Adds a section header.
     * @param name section title.
     * @param iconId id given to the section item.
     */
    protected void addSectionHeader(String name, int iconId) {
        ListComponent sectionHeader = new ListComponent();
        sectionHeader.setType(ListItemType.ITEM_NORMAL_SECTION);
        sectionHeader.setValue(name);
        sectionHeader.setId(iconId);
        items.add(sectionHeader);
    }

    /**
     * Returns the items built.
     * @return built list of ListComponent objects.
     */
    public ArrayList<ListComponent> getItems() {
        // Returns the live list, which the next refresh clears and refills.
        return items;
    }

    /**
     * Rebuilds the items, reusing the same object, clearing the list and building it again.
     */
    public void refresh() {
        // Clearing first keeps repeated refreshes from adding duplicate items.
        this.items.clear();
        this.addItems();
    }

}
