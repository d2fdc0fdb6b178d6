/*
 * Turns device type groups into a flat list of ListComponent rows for editing a scene's actions.
 * build() saves each voice assistant's current action, clears the inherited items, recomputes
 * columns and adds every category again. Whenever a group holds a voice assistant or a device with
 * scene actions, addCategoryDevices replaces the base per-group rows. Each such device gets a
 * header followed by either a voice assistant row, or one label row per action plus slider and
 * spinner rows per argument. Devices without actions get a plain device type section.
 */
package com.prilenia.actionbuilder;

import android.content.Context;

import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.components.DeviceTypeGroupComponent;
import com.prilenia.core.DeviceItemListBuilder;
import com.prilenia.ui.list.items.ListItemType;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.devicegroups.DeviceListPresenter;
import com.prilenia.model.scenes.Action;
import com.prilenia.model.scenes.Argument;
import com.prilenia.model.scenes.SceneAction;
import com.prilenia.scene.model.MultiDeviceItemInfo;
import com.prilenia.scene.model.ScheduleItemInfo;
import com.prilenia.scene.model.StringItemInfo;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneActionItemBuilder extends DeviceItemListBuilder {
    /**
     * Holds the action saved per device id by collectVoiceActions, which addVoiceAssistantItem
     * puts back onto the component. Entries are never removed, so a device keeps its last saved
     * action across builds until a later build overwrites it.
     */
    private final Map<String, HttpActionData> actionsByDeviceId = new HashMap<>();

    public SceneActionItemBuilder(Context context, DeviceListPresenter deviceListPresenter) {
        super(context, deviceListPresenter);
    }

    /**
     * Header row placed before each device's rows; like every row built here, its id is 0 and its
     * value is the device component itself.
     */
    private void addActionListHeader(DeviceTypeComponent deviceTypeComponent) {
        final ListComponent sceneListComponent = new ListComponent();

        sceneListComponent.setId(0);
        sceneListComponent.setType(ListItemType.ITEM_SCENE_ACTION_LIST_HEADER);
        sceneListComponent.setValue(deviceTypeComponent);

        items.add(sceneListComponent);
    }

    /**
     * One row per action: the label is resolved against the context, the service id goes into the
     * room id field and the action name into the title, with arguments built from the component
     * and action.
     */
    private void addActionLabel(DeviceTypeComponent deviceTypeComponent, Action action) {
        final ListComponent sceneListComponent = new ListComponent();

        sceneListComponent.setId(0);
        sceneListComponent.setType(ListItemType.ITEM_SCENE_ACTION_LABEL);
        sceneListComponent.setValue(deviceTypeComponent);

        final StringItemInfo value = new StringItemInfo();
        String resolved = SceneActionBuilder.resolveText(action.getLabel(), context);

        value.setValue(resolved);
        value.setRoomId(action.getServiceId());
        value.setTitle(action.getAction());
        value.setParams(SceneActionBuilder.buildArguments(deviceTypeComponent, action));

        sceneListComponent.setDisplay(value);

        items.add(sceneListComponent);
    }

    /**
     * Row for an argument with an allowed value range, reusing ScheduleItemInfo fields: offset
     * holds the range minimum, interval the maximum, device id the resolved suffix and icon the
     * resolved prefix, so a range of 0 to 100 gives offset 0 and interval 100.
     */
    private void addSliderItem(DeviceTypeComponent deviceTypeComponent, Argument argument, Action action) {
        final ListComponent sceneListComponent = new ListComponent();

        sceneListComponent.setId(0);
        sceneListComponent.setType(ListItemType.ITEM_SCENE_ACTION_SLIDER);
        sceneListComponent.setValue(deviceTypeComponent);

        final ScheduleItemInfo value = new ScheduleItemInfo();
        value.setOffset(argument.getAllowedValueRange().getMinimum());
        value.setInterval(argument.getAllowedValueRange().getMaximum());
        value.setValue(argument.getDefaultValue());

        String resolved = SceneActionBuilder.resolveSuffix(argument.getSuffix(), context);
        value.setDeviceId(resolved);

        resolved = SceneActionBuilder.resolvePrefix(argument.getPrefix(), context);
        value.setIcon(resolved);

        value.setDescription(argument.getName());
        value.setTitle(action.getAction());
        value.setRoomId(action.getServiceId());
        value.setParams(SceneActionBuilder.buildArguments(deviceTypeComponent, action));

        sceneListComponent.setDisplay(value);

        items.add(sceneListComponent);
    }

    private void addSpinnerItem(DeviceTypeComponent deviceTypeComponent, Argument argument, Action action) {
        final ListComponent sceneListComponent = new ListComponent();

        sceneListComponent.setId(0);
        sceneListComponent.setType(ListItemType.ITEM_SCENE_ACTION_SPINNER);
        sceneListComponent.setValue(deviceTypeComponent);

        final MultiDeviceItemInfo value = new MultiDeviceItemInfo();
        value.setDescription(argument.getName());
        // Room id carries the values provider's service here, whereas the label and slider rows
        // use the action's service id.
        value.setRoomId(argument.getValuesProvider().getService());
        value.setTitle(action.getAction());
        value.setDevices(SceneActionBuilder.buildValueList(deviceTypeComponent.getDeviceWithStaticData(), argument.getValuesProvider()));
        // The index is looked up in the list stored on the line above, so the value list must be
        // set first.
        value.setIndex(SceneActionBuilder.findValueIndex(value.getDevices(), deviceTypeComponent, action));
        value.setParams(SceneActionBuilder.buildArguments(deviceTypeComponent, action));

        sceneListComponent.setDisplay(value);

        items.add(sceneListComponent);
    }

    private void addNoOpItem(DeviceTypeComponent deviceTypeComponent, Argument argument, Action action) {

    }

    /**
     * Row for a device without scene actions. The section row's value is a one-element list
     * holding a device type row that carries the component, and the section row has no component
     * value of its own.
     */
    private void addDeviceTypeSection(DeviceTypeComponent deviceTypeComponent) {
        final ListComponent sceneListComponent = new ListComponent();

        sceneListComponent.setId(0);
        sceneListComponent.setType(ListItemType.ITEM_DEVICE_TYPE_SECTION);

        final ListComponent deviceTypeItem = new ListComponent();
        deviceTypeItem.setId(0);
        deviceTypeItem.setType(ListItemType.ITEM_DEVICE_TYPE);

        deviceTypeItem.setValue(deviceTypeComponent);
        final List<ListComponent> sectionItems = new ArrayList<ListComponent>(0);
        sectionItems.add(deviceTypeItem);
        sceneListComponent.setValue(sectionItems);

        items.add(sceneListComponent);
    }

    private void addVoiceAssistantItem(DeviceTypeComponent deviceTypeComponent) {
        // Restores the action collectVoiceActions saved for this device id, if any, before the row
        // is added.
        String deviceId = deviceTypeComponent.deviceWithStaticData.getDevice().id;
        if (this.actionsByDeviceId.containsKey(deviceId)) {
            deviceTypeComponent.setAction(this.actionsByDeviceId.get(deviceId));
        }
        final ListComponent sceneListComponent = new ListComponent();
        sceneListComponent.setId(0);
        sceneListComponent.setType(ListItemType.ITEM_SCENE_VOICE_ASSISTANT);
        sceneListComponent.setValue(deviceTypeComponent);
        // Display points back at the row itself rather than at an item info object.
        sceneListComponent.setDisplay(sceneListComponent);

        items.add(sceneListComponent);

    }

    /**
     * Returns true at the first voice assistant or device with a non-empty scene action list. An
     * empty group returns false and gets the base rows.
     */
    private static boolean hasSceneActions(DeviceTypeGroupComponent deviceTypeGroupComponent) {
        for (DeviceTypeComponent deviceTypeComponent : deviceTypeGroupComponent.getDevicesList()) {
            if (deviceTypeComponent.isVoiceAssistants()) return true;
            if (deviceTypeComponent.getSceneActionList() != null && deviceTypeComponent.getSceneActionList().size() > 0) {
                return true;
            }
        }
        return false;
    }

    // Remembers the first action of each voice assistant item before the list is rebuilt
    private void collectVoiceActions(){
        for (final ListComponent listComponent : items) {
            if (listComponent.getType() == ListItemType.ITEM_SCENE_VOICE_ASSISTANT) {
                if (listComponent.getValue() instanceof DeviceTypeComponent) {
                    final DeviceTypeComponent deviceTypeComponent = (DeviceTypeComponent) listComponent.getValue();
                    if (deviceTypeComponent.getActions() != null && !deviceTypeComponent.getActions().values().isEmpty()) {
                        // Only the first entry in the map's iteration order is kept. A null entry
                        // is skipped, which leaves any action stored earlier for that device in
                        // place.
                        HttpActionData actionData = deviceTypeComponent.getActions().values().iterator().next();
                        if (actionData == null) continue;
                        actionsByDeviceId.put(deviceTypeComponent.deviceWithStaticData.getDevice().id, actionData);
                    }
                }
            }
        }
    }

    @Override
    protected void addCategoryDevices(DeviceTypeGroupComponent deviceTypeGroupComponent) {

        // One qualifying device is enough for the whole group to take this path. Its other devices
        // then get a device type section instead of the base rows.
        if (hasSceneActions(deviceTypeGroupComponent)) {
            for (DeviceTypeComponent deviceTypeComponent : deviceTypeGroupComponent.getDevicesList())
                if (deviceTypeComponent.isVoiceAssistants()) {
                    addActionListHeader(deviceTypeComponent);
                    addVoiceAssistantItem(deviceTypeComponent);

                } else if (deviceTypeComponent.getSceneActionList() != null && deviceTypeComponent.getSceneActionList().size() != 0) {
                    addActionListHeader(deviceTypeComponent);
                    // A device with no actions yet gets a default one built from the component
                    // before any of its action rows are added.
                    if (deviceTypeComponent.getActions() == null){
                        deviceTypeComponent.addAction(SceneActionBuilder.buildHttpActionData(deviceTypeComponent));
                    }

                    for (final SceneAction sceneAction : deviceTypeComponent.getSceneActionList()) {
                        final List<com.prilenia.model.scenes.Action> actionList = sceneAction.getActions();
                        for (final com.prilenia.model.scenes.Action action : actionList) {
                            addActionLabel(deviceTypeComponent, action);

                            for (final Argument argument : action.getArguments()) {
                                // The two checks are independent. An argument with both a range
                                // and a values provider gets a slider row and then a spinner row,
                                // and one with neither gets no row.
                                if (argument.getAllowedValueRange() != null) {
                                    addNoOpItem(deviceTypeComponent, argument, action);
                                    addSliderItem(deviceTypeComponent, argument, action);
                                } if (argument.getValuesProvider() != null) {
                                    addSpinnerItem(deviceTypeComponent, argument, action);
                                }
                            }
                        }
                    }
                } else {
                    addDeviceTypeSection(deviceTypeComponent);
                }
        } else {
            super.addCategoryDevices(deviceTypeGroupComponent);
        }

    }

    public void build() {
        // Must run before items.clear(), since it reads the previous rows to carry each voice
        // assistant's action across the rebuild.
        collectVoiceActions();
        items.clear();
        computeColumnCount();
        addAllCategories();
    }
}
