/*
 * Builds the flat list of ListComponent rows that a three-step scene editing screen shows, reading
 * the scene and the current step from the SceneEditor singleton. rebuild() clears the list, stores
 * the editor, may add a help row, moves edit mode 0 to 1, and then fills the rows for step one
 * (triggers), step two (actions) or step three (summary, options, room and name). Every row comes
 * from createItem with default values and is then tagged with a numeric id and a value.
 * triggerCount is shared state: addTriggerItems resets and counts it, and addTriggerOperatorItem
 * and addAddTriggerItem read it, so it must run first. Methods that use the editor field need
 * rebuild() to have run, and getItems() hands out the live list that the next rebuild clears.
 */
package com.prilenia.actionbuilder;

import android.content.Context;
import android.text.TextUtils;

import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.ui.list.items.ListItemType;
import com.prilenia.ui.list.items.PageMode;
import com.prilenia.scene.trigger.TriggerSource;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.UserGeofence;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.GeofenceScene;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpSceneAction;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.SceneTimer;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.Trigger;
import com.lordemex.domain.geofence.FetchUserGeofencesUseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SceneStepItemBuilder {
    protected SceneEditor editor;
    protected int triggerCount;
    /**
     * Obtained from Injection rather than from the constructor argument, which is only used to
     * read maxTriggerCount; when this is null, the methods that check it leave their text,
     * resource ids or optional rows out.
     */
    private final Context context = Injection.provideContext();
    protected ArrayList<ListComponent> items = new ArrayList<>(0);
    /**
     * Read once from an integer resource; it caps how many triggers may exist before the
     * add-trigger row is hidden on new firmware.
     */
    private final int maxTriggerCount;

    public SceneStepItemBuilder(Context context) {
        this.maxTriggerCount = context.getResources().getInteger(R.integer.atom_max_trigger_count);
    }

    /**
     * Collects one delay per action and sorts them ascending, keeping duplicates: delays 30, 0, 30
     * give [0, 30, 30], which leads to three delay rows in step three.
     */
    private ArrayList<Integer> getSortedDelays() {
        ArrayList<Integer> delayList = new ArrayList<>();
        List<HttpSceneAction> actions = SceneEditor.getInstance().getScene().groups;
        for (HttpSceneAction action : actions) {
            delayList.add(action.getDelay());
        }
        Collections.sort(delayList);
        return delayList;
    }

    private void addStepTwoInfo() {
        ListComponent item = createItem(ListItemType.ITEM_SCENE_INFO_ITEM);
        if(context != null)
            item.setValue(context.getString(R.string.ui7_scenes_step_two_what));
        items.add(item);
    }

    /**
     * The cancel row needs both a trigger source being chosen (mode not NONE) and at least one
     * existing timer, trigger or geofence; addAddTriggerItem requires mode NONE, so the two rows
     * never appear together.
     */
    private void addCancelTriggerItem() {
        if (editor.getSceneMode() != TriggerSource.NONE &&
                (!editor.getScene().timers.isEmpty() || !editor.getScene().triggers.isEmpty() || !editor.getScene().geofences.isEmpty())) {
            items.add(createItem(ListItemType.ITEM_SCENE_TRIGGER_CANCEL));
        }
    }

    private void addActionItems() {
        // Sorts a copy, so the order of the scene's own groups list is left unchanged.
        List<HttpSceneAction> actions = new ArrayList<>(SceneEditor.getInstance().getScene().groups);

        Collections.sort(actions, (first, second) -> first.getDelay() - second.getDelay());
        for (HttpSceneAction action : actions) {

            // Each row holds only the action's delay, not the action, under id 15, in ascending
            // delay order.
            ListComponent item = createItem(ListItemType.ITEM_ACTION);
            item.setId(15);
            item.setValue(action.getDelay());
            items.add(item);
        }
    }

    private void addEditHelpItem() {
        ListComponent item = createItem(ListItemType.ITEM_SCENE_EDIT_HELP);
        items.add(item);
    }

    private void addStepThreeRunsInfo() {
        ListComponent item = createItem(ListItemType.ITEM_SCENE_INFO_ITEM);
        if(context != null)
            item.setValue(context.getString(R.string.ui7_scenes_step_three_scene_runs));
        items.add(item);
    }

    private void addNameItem() {
        ListComponent item = createItem(ListItemType.ITEM_SCENE_NAME);
        items.add(item);
    }

    private void addStepThreeWhenInfo() {
        ListComponent item = createItem(ListItemType.ITEM_SCENE_INFO_ITEM);
        if(context != null)
            item.setValue(context.getString(R.string.ui7_scenes_step_three_when_scene_runs));
        items.add(item);
    }

    /**
     * Trailing plus row of step two, tagged with id 10.
     */
    private void addPlusItemTen() {
        ListComponent item = createItem(ListItemType.ITEM_SCENE_PLUS);
        item.setId(10);
        items.add(item);
    }

    /**
     * Offered only in mode NONE when the scene already has a timer, trigger or geofence; on new
     * firmware it is also hidden once triggerCount reaches maxTriggerCount, e.g. with a limit of 5
     * and five counted triggers.
     */
    private void addAddTriggerItem() {
        if (editor.getSceneMode() == TriggerSource.NONE && (!editor.getScene().timers.isEmpty() ||
                !editor.getScene().triggers.isEmpty() || !editor.getScene().geofences.isEmpty())) {
            // On new firmware the number of triggers is limited
            if(!ControllerUtils.INSTANCE.isOnNewFirmware() || triggerCount < maxTriggerCount) {
                ListComponent item = createItem(ListItemType.ITEM_SCENE_PLUS);
                item.setId(7);
                items.add(item);
            }
        }
    }

    private void addStepUnselectedItem(int step) {
        final ListComponent item = createItem(ListItemType.ITEM_SCENE_STEP_UNSELECTED);
        int numberStep;
        try {
            numberStep = Integer.valueOf(step);
        } catch (Exception e) {
            numberStep = 0;
        }
        // Stores the step number that this collapsed header stands for.
        item.setValue(numberStep);
        items.add(item);
    }

    /**
     * Steps one and two appear as collapsed headers with their summaries, followed by the selected
     * header for step three and its option rows.
     */
    private void buildStepThreeItems() {
        addStepUnselectedItem(1);
        addTriggerSummaryItem();
        addStepUnselectedItem(2);
        addDelayItems();
        addStepSelectedItem();
        addStepThreeRunsInfo();
        addAnyModeItem();
        addStepThreeWhenInfo();
        addNotifyItem();
        addRoomItem();
        addNameItem();
    }

    /**
     * Step one is shown collapsed with its trigger summary above the selected step-two header and
     * the action rows.
     */
    private void buildStepTwoItems() {
        addStepUnselectedItem(1);
        addTriggerSummaryItem();
        addStepSelectedItem();
        addStepTwoInfo();
        addSelectDeviceItem();
        addActionItems();
        addPlusItemTen();
    }

    private void addSelectDeviceItem() {
        HttpScene scene = SceneEditor.getInstance().getScene();
        // The device prompt only appears while the scene has no actions; its value is a string
        // resource id, not resolved text.
        if (scene.groups.isEmpty()) {

            final ListComponent item = createItem(ListItemType.ITEM_SCENE_SELECT_DEVICE);
            item.setId(9);
            item.setValue(R.string.ui7_scenes_step_two_select_devices);
            items.add(item);
        }
    }

    private void addAnyModeItem() {
        final ListComponent item = createItem(ListItemType.ITEM_SCENE_SELECT);
        item.setId(12);
        // A resource id is stored here; with no context the value stays null from createItem.
        if(context != null)
            item.setValue(R.string.ui7_create_scene_i_am_in_any_mode);
        items.add(item);
    }

    private void addNotifyItem() {
        final ListComponent item = createItem(ListItemType.ITEM_SCENE_SELECT);
        item.setId(13);
        if(context != null)
            item.setValue(R.string.ui7_scenes_step_three_notify);
        items.add(item);
    }

    private void addStepSelectedItem() {
        final ListComponent item = createItem(ListItemType.ITEM_SCENE_STEP_SELECTED);
        int editMode;
        try {
            // The value is the current edit mode, which is 1, 2 or 3 whenever rebuild reaches a
            // step builder.
            editMode = Integer.valueOf(editor.getEditMode());
        } catch (Exception e) {
            editMode = 0;
        }
        item.setValue(editMode);
        items.add(item);
    }

    /**
     * addTriggerItems must precede addAddTriggerItem, because it recomputes the triggerCount that
     * the add row checks.
     */
    private void buildStepOneItems() {
        addStepSelectedItem();
        addTriggerItems();
        addTriggerTabItem();
        addCancelTriggerItem();
        addAddTriggerItem();
    }
    public void rebuild() {
        items.clear();
        editor = SceneEditor.getInstance();
        if (editor.isModified()) {
            addEditHelpItem();
        }
        // A fresh editor in mode 0 starts on step one; any mode other than 1, 2 or 3 leaves the
        // list with at most the help row.
        if (editor.getEditMode() == 0) {
            editor.setEditMode(1);
        }
        switch (editor.getEditMode()) {
            case 1:
                buildStepOneItems();
                break;
            case 2:
                buildStepTwoItems();
                break;
            case 3:
                buildStepThreeItems();
                break;
            default:
                break;
        }
    }

    /**
     * Gives every row the scene page kind, id 0 and a null value; callers override id and value as
     * needed.
     */
    protected ListComponent createItem(ListItemType itemType) {
        ListComponent item = new ListComponent();
        item.setType(itemType);
        item.setValue(null);
        item.setKind(PageMode.SCENE);
        item.setId(0);
        return item;
    }

    protected void addDelayItems() {
        HttpScene scene = SceneEditor.getInstance().getScene();
        // Without actions a single placeholder row with empty key and label is shown; otherwise
        // there is one row per action in ascending delay order, labelled from the editor's action
        // map by delay, all under id 11.
        if (scene.groups.isEmpty()) {

            final ListComponent item = createItem(ListItemType.ITEM_KEY_VALUE);
            ChoiceItem choiceItem = new ChoiceItem();
            choiceItem.setKey("");
            choiceItem.setLabel("");
            item.setValue(choiceItem);
            item.setId(11);
            items.add(item);
        } else {
            ArrayList<Integer> delayInSecondList = getSortedDelays();

            for (int i = 0; i < delayInSecondList.size(); i++) {
                final ListComponent item = createItem(ListItemType.ITEM_KEY_VALUE);
                int delay = delayInSecondList.get(i).intValue();
                String delayText = SceneEditor.getInstance().getActionMap().get(delay);
                ChoiceItem textItem = new ChoiceItem();
                textItem.setKey(null);
                textItem.setLabel(delayText);
                item.setValue(textItem);
                item.setId(11);
                items.add(item);
            }
        }
    }

    /**
     * The key counts each kind of trigger, joined by a localized "and", while the label describes
     * only the first trigger, else the first timer, else the first geofence. Example: two device
     * triggers and one timer give the key "2 <trigger plural> <and> 1 <schedule>" and the first
     * trigger's text as label, to which "..." is then added.
     */
    protected void addTriggerSummaryItem() {

        ListComponent item = createItem(ListItemType.ITEM_KEY_VALUE);
        HttpScene scene = SceneEditor.getInstance().getScene();

        String statusGeofence;
        String key = null;
        String label = null;

        // If we have a trigger, assemble key/value pair list
        if (!scene.triggers.isEmpty() && context != null) {

            // A count of one uses the singular string with a literal 1.
            if (scene.triggers.size() == 1) {
                key = String.format("1 %s", context.getString(R.string.ui7_scenes_trigger_type_device_trigger));
            } else {
                key = String.format(Locale.getDefault(), "%d %s", scene.triggers.size(), context.getString(R.string.ui7_general_ucase_device_trigger_plural));
            }

            // The formatter for the first trigger depends on the controller firmware.
            if (ControllerUtils.INSTANCE.isOnNewFirmware())
                label =  TriggerLabelFormatter.INSTANCE.formatLabel(scene.triggers.get(0),
                       SceneEditor.getInstance().isDefault());
            else
                label = TriggerText.describeTrigger(context, scene.triggers.get(0));
        }

        // If we have a timer, assemble key/value pair list
        if (!scene.timers.isEmpty() &&
                context != null) {

            StringBuilder keyBuilder;
            // An earlier key gets the localized "and" appended before the timer count.
            keyBuilder = TextUtils.isEmpty(key) ? new StringBuilder() : new StringBuilder(key + String.format(Locale.getDefault(), " %s ", context.getString(R.string.ui7_general_lcase_and)));

            if (scene.timers.size() == 1) {
                keyBuilder.append(String.format("1 %s", context.getString(R.string.ui7_general_ucase_schedule_trigger)));
            } else {
                keyBuilder.append(String.format(Locale.getDefault(), "%d %s", scene.timers.size(), context.getString(R.string.ui7_general_ucase_schedule_trigger_plural)));
            }

            key = keyBuilder.toString();

            // If we didn't already have a label, get the timer description text.
            if (TextUtils.isEmpty(label)) {

                // TODO: This may yield an anomalous result with multiple timers.
                SceneTimer timer = scene.timers.get(0);
                // Reached only when no trigger produced a label, so the first timer's schedule
                // text becomes the label.
                label = new ScheduleTextFormatter(context, timer).describe();
            }
        }
        //If we have a geofence, assemble key/value pair list
        if (scene.geofences != null && !scene.geofences.isEmpty() &&
                context != null) {

            StringBuilder keyBuilder;
            // Same join as for timers, now after whatever key the triggers and timers built.
            keyBuilder = key == null || key.length() == 0 ? new StringBuilder() : new StringBuilder(key + String.format(Locale.getDefault(), " %s ", context.getString(R.string.ui7_general_lcase_and)));

            if (scene.geofences.size() == 1) {
                keyBuilder.append(String.format("1 %s", context.getString(R.string.ui7_general_ucase_location_trigger)));
            } else {
                keyBuilder.append(String.format(Locale.getDefault(), "%d %s", scene.geofences.size(), context.getString(R.string.ui7_general_ucase_location_trigger_plural)));
            }

            key = keyBuilder.toString();

            // If we didn't already have a label, get the geofence description text.
            if (label == null || label.length() == 0) {

                GeofenceScene geofenceScene = scene.geofences.get(0);
                // Scans every geo tag of every cached user geofence without stopping, so the last
                // tag with a matching id wins; with no cache or no match the label stays null.
                Iterable<UserGeofence> userGeofences = FetchUserGeofencesUseCase.getCachedUserGeofences();
                GeoTag geofenceSelected = null;
                if (userGeofences != null) {
                    for (UserGeofence userGeofence : userGeofences) {
                        for (GeoTag geoTag : userGeofence.geoTags) {
                            if (geoTag.id == geofenceScene.getIdGeofence()) {
                                geofenceSelected = geoTag;
                            }
                        }
                    }
                }

                // Only the exact statuses "Exit" and "Enter" are translated; any other status
                // yields a label like "Name: " with nothing after it.
                statusGeofence = "";
                if (geofenceSelected != null) {
                    if (geofenceScene.getStatus().equals("Exit")) {
                        statusGeofence = context.getString(R.string.ui7_geofence_exit);
                    } else if (geofenceScene.getStatus().equals("Enter")) {
                        statusGeofence = context.getString(R.string.ui7_geofence_enter);
                    }
                    label = String.format("%s: %s", geofenceSelected.name, statusGeofence);
                }

            }
        }

        // The ellipsis is added once whenever all three lists exist and one is non-empty; endsWith
        // stops it doubling and a null label stays null.
        if (scene.timers != null && scene.triggers != null &&
                scene.geofences != null) {
            if (!scene.triggers.isEmpty() || !scene.timers.isEmpty() || !scene.geofences.isEmpty()) {
                if (label != null && !label.endsWith("..."))
                    label += "...";
            }
        }

        // Without any trigger, timer or geofence the scene is manual.
        if ((scene.timers == null || scene.triggers == null || scene.geofences == null ||
                scene.triggers.isEmpty() && scene.timers.isEmpty() && scene.geofences.isEmpty()) && context != null) {
            // The manual label wins whenever any of the three lists is null, whatever the others
            // hold. The context check guards every case, since the whole condition is grouped
            // before it.
            label = context.getString(R.string.ui7_scenes_description_trigger_manual);
        }

        // Build ChoiceItem as (key => label) pair.
        ChoiceItem choiceItem = new ChoiceItem();
        choiceItem.setKey(key);
        choiceItem.setLabel(label);
        item.setValue(choiceItem);
        // The summary row always carries id 8, whether it describes triggers or the manual case.
        item.setId(8);
        items.add(item);
    }

    protected void addRoomItem() {

        final ListComponent item = createItem(ListItemType.ITEM_SCENE_SELECT_ROOM);
        item.setId(0);
        // Both values repeat the defaults that createItem already set.
        item.setKind(PageMode.SCENE);
        items.add(item);
    }


    protected void addTriggerConditionItem() {
        // The condition row needs more than one trigger, timer and geofence in total plus the
        // resource flag allowing the AND operator.
        if (editor.getScene().triggers.size()
                + editor.getScene().timers.size()
                + editor.getScene().geofences.size() > 1
                && context != null
                && context.getResources().getBoolean(R.bool.hasSceneTriggersAndOperator)) {
            items.add(createItem(ListItemType.ITEM_TRIGGER_CONDITION));
        }
    }

    /**
     * Resets triggerCount and adds one row per trigger, then timer, then geofence (geofences only
     * when the resource flag allows), calling addTriggerOperatorItem after each so operator rows
     * sit between them.
     */
    public void addTriggerItems() {
        this.triggerCount = 0;
        HttpScene scene = editor.getOrCreateSceneData().scene;

        for (Trigger trigger : scene.triggers) {
            ListComponent item = createItem(ListItemType.ITEM_SCENE_SELECTED_TRIGGER);
            item.setValue(trigger);
            items.add(item);
            this.triggerCount++;
            addTriggerOperatorItem();
        }

        for (SceneTimer timer : scene.timers) {
            ListComponent item = createItem(ListItemType.ITEM_SCENE_SELECTED_TRIGGER);
            item.setValue(timer);
            items.add(item);
            this.triggerCount++;
            addTriggerOperatorItem();
        }

        if (context != null && context.getResources().getBoolean(R.bool.isGeofenceAvailable)) {
            for (GeofenceScene geofenceScene : scene.geofences) {
                ListComponent item = createItem(ListItemType.ITEM_SCENE_SELECTED_TRIGGER);
                item.setValue(geofenceScene);
                items.add(item);
                this.triggerCount++;
                addTriggerOperatorItem();
            }
        }

        addTriggerConditionItem();

    }

    protected void addTriggerTabItem() {
        // The tab shows while a trigger source is being chosen or when the scene data reports
        // triggers or timers.
        if (editor.getSceneMode() != TriggerSource.NONE
                || editor.getOrCreateSceneData().hasTriggersOrTimers()) {
            items.add(createItem(ListItemType.ITEM_SCENE_TRIGGER_TAB));
        }
    }

    /**
     * Puts an operator row after a trigger row while more follow: with three in total, rows are
     * added at counts 1 and 2 but not after the third. A single trigger never gets one.
     */
    protected void addTriggerOperatorItem() {
        HttpScene scene = editor.getScene();
        int size = 0;
        if (scene.triggers != null)
            size = scene.triggers.size();
        if (scene.timers != null)
            size += scene.timers.size();
        if (scene.geofences != null)
            size += scene.geofences.size();
        if (size > 1 && this.triggerCount < size) {
            ListComponent item = createItem(ListItemType.ITEM_TRIGGER_OPERATOR);
            // The row is marked when the scene's operator is exactly "AND"; a null or any other
            // operator leaves it unmarked.
            item.setDisplay(editor.getScene().triggersOperator != null ? editor.getScene().triggersOperator.equals("AND") : false);
            items.add(item);
        }
    }

    /**
     * Returns the builder's own list, which the next rebuild clears and refills.
     */
    public ArrayList<ListComponent> getItems() {
        return items;
    }

    public SceneEditor getEditor() {
        return editor;
    }

}
