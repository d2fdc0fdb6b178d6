/*
 * Builds and fills the row views of the app's lists from ListComponent entries. createItemView
 * switches on the component's type to inflate a layout without attaching it, and bindItemView
 * switches on the same type to push the component's data into that view, mostly by casting it to
 * the expected row class and calling setupValues. Both paths share one LayoutInflater, which the
 * activity constructor sets or createItemView lazily takes from the first parent it sees. Section
 * types build their nested child rows at creation by calling createItemView for each child, then
 * bind them later by walking those children in order. Some rows are dimmed to 0.4 alpha and
 * disabled according to PermissionChecker and FreeVersionUtils checks, either once at inflation or
 * on every bind.
 */
package com.prilenia.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.prilenia.permission.PermissionChecker;
import com.prilenia.base.views.AddItemLayout;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.dashboard.views.MyFavoritesSectionLayout;
import com.prilenia.dashboard.views.MyModesItemLayout;
import com.prilenia.dashboard.views.MyShortcutItemLayout;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.devices.views.DeviceCategorySectionLayout;
import com.prilenia.devices.views.DeviceEmptyItemLayout;
import com.prilenia.devices.views.DeviceListFilterLayout;
import com.prilenia.devices.views.DeviceListItemLayout;
import com.prilenia.devices.views.DeviceRoomItemLayout;
import com.prilenia.devices.views.DeviceTypeItemLayout;
import com.prilenia.presetmodes.views.GeofenceItemLayout;
import com.prilenia.presetmodes.views.PresetModeAlarmPanelTextLayout;
import com.prilenia.presetmodes.views.PresetModeCheckOptionLayout;
import com.prilenia.presetmodes.views.PresetModeCmsSwitchLayout;
import com.prilenia.presetmodes.views.PresetModeDelayLayout;
import com.prilenia.presetmodes.views.PresetModeDoorLockSliderTextLayout;
import com.prilenia.presetmodes.views.PresetModeHVACNestLayout;
import com.prilenia.presetmodes.views.PresetModeHVACSliderNumericLayout;
import com.prilenia.presetmodes.views.PresetModeLightSliderTextLayout;
import com.prilenia.presetmodes.views.PresetModeSectionLayout;
import com.prilenia.presetmodes.views.PresetModeSensorSwitchLayout;
import com.prilenia.presetmodes.views.PresetModeTabLayout;
import com.prilenia.presetmodes.views.PresetModeTabSwitchTextLayout;
import com.prilenia.presetmodes.views.PresetModeUserSwitchLayout;
import com.prilenia.scenes.views.ActionItemLayout;
import com.prilenia.scenes.views.KeyValueLayout;
import com.prilenia.scenes.views.SceneActionLabelItemLayout;
import com.prilenia.scenes.views.SceneActionSliderItemLayout;
import com.prilenia.scenes.views.SceneActionSpinnerItemLayout;
import com.prilenia.scenes.views.SceneAddItemLayout;
import com.prilenia.scenes.views.SceneHeaderActionItemLayout;
import com.prilenia.scenes.views.SceneInfoItemLayout;
import com.prilenia.scenes.views.SceneItemOperatorLayout;
import com.prilenia.scenes.views.SceneNameItem;
import com.prilenia.scenes.views.SceneSelectDeviceItem;
import com.prilenia.scenes.views.SceneSelectItem;
import com.prilenia.scenes.views.SceneSelectedStepItem;
import com.prilenia.scenes.views.SceneSelectedTriggersLayout;
import com.prilenia.scenes.views.SceneTriggerTabLayout;
import com.prilenia.scenes.views.SceneUnselectedStepItem;
import com.prilenia.scenes.views.SectionGroupMarkLayout;
import com.prilenia.scenes.views.SelectDeviceLayout;
import com.prilenia.scenes.views.SelectDeviceMarkLayout;
import com.prilenia.scenes.views.VoiDeviceLayout;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.restrictions.FreeVersionUtils;
import com.lordemex.android.R;

import java.util.ArrayList;

/**
 * Keeps no per-row state, only the inflater and the lifecycle owner, so one instance can create
 * and bind any number of rows; each row's data lives in its ListComponent and in the row view
 * itself.
 */
public class ItemViewFactory {

    /**
     * Set by the activity constructor or by the first createItemView call from that parent's
     * context. It is never replaced afterwards, so later rows inflate with that first context even
     * if their parent belongs to another one.
     */
    private LayoutInflater inflater;
    /**
     * Only the activity constructor sets this; bindMyModes registers mode rows as observers on it,
     * so it stays null with the no-argument constructor.
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * The activity serves twice: as the context for the inflater and as the lifecycle owner that
     * ITEM_MY_MODES rows observe.
     */
    public ItemViewFactory(FragmentActivity activity) {
        inflater = LayoutInflater.from(activity);
        lifecycleOwner = activity;
    }

    /**
     * Leaves both fields null. The inflater is filled on the first createItemView call, but
     * lifecycleOwner stays null, so binding an ITEM_MY_MODES row through this instance throws
     * NullPointerException.
     */
    public ItemViewFactory() {
    }

    /** Creators **/

    public View createItemView(ViewGroup parent, ListComponent component) {
        // The inflater check must run before the switch, because every branch and every helper
        // below it, including isEnabledForUser, reads the inflater. The parent supplies only
        // context and layout params: every inflate passes attachToRoot false, so adding the
        // returned view is left to the caller.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Each case only picks and prepares a layout; the component's data is applied later by
        // bindItemView for the same type. A type with no case falls through to the null return. A
        // null type throws NullPointerException here, as Java does for a switch on a null enum.
        switch (component.getType()) {
            case ITEM_ADD: {
                return inflateAddItem(parent);
            }
            case ITEM_SCENE_NAME: {
                return inflateSceneName(parent);
            }
            case ITEM_SCENE_ACTION_LIST_HEADER: {
                // Many types inflate a layout directly. Their binders act only when the view is an
                // instance of the expected row class, so the layout's root must be that class for
                // binding to have any effect.
                return inflater.inflate(R.layout.scene_header_action_item_layout, parent, false);
            }
            case ITEM_SCENE_ACTION_LABEL: {
                return inflater.inflate(R.layout.scene_action_label_item_layout, parent, false);
            }
            case ITEM_SCENE_ACTION_SLIDER: {
                return inflater.inflate(R.layout.scene_action_slider_item_layout, parent, false);
            }
            case ITEM_SCENE_ACTION_SPINNER: {
                return inflater.inflate(R.layout.scene_action_spinner_item_layout, parent, false);
            }
            case ITEM_PRESET_MODE_TAB: {
                // The tab row is inflated plainly here; bindPresetTab later refreshes its
                // selection without reading the component.
                return inflater.inflate(R.layout.preset_mode_tab_item, parent, false);
            }
            case ITEM_PRESET_SECTION: {
                return inflater.inflate(R.layout.preset_mode_section, parent, false);
            }
            case ITEM_SCENE_TRIGGER_TAB: {
                // Unlike the plain inflations around it, this helper also decides once whether the
                // location text is shown.
                return inflateSceneTriggerTab(parent);
            }
            case ITEM_ACTION: {
                return inflateSceneAction(parent);
            }

            case ITEM_PRESET_HVAC: {
                // ITEM_PRESET_HVAC and ITEM_PRESET_HVAC_NEST use different layouts and different
                // binders, so the layout chosen here must match the class bindItemView casts to.
                return inflater.inflate(R.layout.preset_mode_hvac_slider_numeric_item, parent, false);
            }
            case ITEM_PRESET_HVAC_NEST:{
                return inflater.inflate(R.layout.preset_mode_hvac_nest_item, parent, false);
            }
            case ITEM_CHECK: {
                return inflater.inflate(R.layout.preset_modes_check_option, parent, false);
            }
            case ITEM_PRESET_DOORLOCK:{
                return inflater.inflate(R.layout.preset_mode_doorlock_slider_text_item, parent, false);
            }

            case ITEM_PRESET_LIGHT:{
                return inflater.inflate(R.layout.preset_mode_light_slider_text_item, parent, false);
            }

            case ITEM_PRESET_CUSTOM_SWITCH:{
                return inflater.inflate(R.layout.preset_mode_tab_switch_item, parent, false);
            }
            case ITEM_PRESET_MODES_GEOFENCE:{
                return inflater.inflate(R.layout.geofence_item_layout, parent, false);
            }
            case ITEM_DEVICE_BLANK: {
                // ITEM_DEVICE_BLANK has no case in bindItemView, so this row shows only what its
                // layout holds.
                return inflater.inflate(R.layout.device_blank, parent, false);
            }
            case ITEM_PRESET_DELAY: {
                return inflater.inflate(R.layout.preset_modes_delay, parent, false);
            }
            case ITEM_PRESET_SENSOR_SWITCH: {
                return inflater.inflate(R.layout.preset_mode_sensor_switch_item, parent, false);
            }
            case ITEM_PRESET_MODES_USER: {
                return inflater.inflate(R.layout.preset_mode_user_switch_item, parent, false);
            }
            case ITEM_PRESET_ALARM_PANEL: {
                return inflater.inflate(R.layout.preset_mode_alarm_panel_text_item, parent, false);
            }
            case ITEM_PRESET_CMS: {
                return inflater.inflate(R.layout.preset_mode_cms_switch_item, parent, false);
            }
            // Both section types share one builder that inflates every nested child row
            // immediately. They differ only when bound: the type section binds
            // DeviceTypeItemLayout children, the list section binds DeviceListItemLayout children.
            case ITEM_DEVICE_TYPE_SECTION:
            case ITEM_DEVICE_LIST_SECTION: {
                return inflateDeviceRowSection(parent, component);
            }
            case ITEM_DEVICE_TYPE: {
                return inflateDeviceTypeItem(parent);
            }
            case ITEM_SCENE_STEP_SELECTED: {
                return inflateSceneStepSelected(parent);
            }

            case ITEM_SCENE_STEP_UNSELECTED: {
                return inflateSceneStepUnselected(parent);
            }
            case ITEM_SCENE_TRIGGER_CANCEL: {
                // The trigger cancel, help and favorite rows below have no bind case, so whatever
                // state they have is set here at creation.
                return inflateSceneTriggerCancel(parent);
            }
            case ITEM_DEVICE_LIST: {
                return inflateDeviceListItem(parent);
            }
            case ITEM_SELECTABLE_SECTION: {
                // This is the only plain section that receives the component at creation, because
                // its enabled state depends on the component id.
                return inflateSelectableSection(parent,component);
            }
            case ITEM_NORMAL_SECTION: {
                return inflateNormalSection(parent);
            }
            case ITEM_SHORTCUT_SECTION: {
                // The shortcut section builds its children the same way as the device sections,
                // but its binder fills them directly instead of going back through bindItemView.
                return inflateShortcutSection(parent, component);
            }
            case ITEM_SCENE_INFO_ITEM: {
                return inflateSceneInfo(parent);
            }
            case ITEM_SCENE_SELECT_DEVICE: {
                return inflateSceneSelectDevices(parent);
            }
            case ITEM_MARK_SECTION: {
                return inflateSectionGroupMark(parent);
            }
            case ITEM_SCENE_CHECK_DEVICE: {
                return inflateSceneDeviceMark(parent);
            }
            case ITEM_SCENE_DEVICE: {
                return inflateSceneDevice(parent);
            }
            case ITEM_MY_MODES: {
                return inflateModesItem(parent);
            }
            case ITEM_SCENE_SELECT: {
                return inflateSceneSelect(parent);
            }
            case ITEM_SCENE_SELECTED_TRIGGER: {
                return inflateSelectedTriggers(parent);
            }
            case ITEM_SCENE_EDIT_HELP: {
                return inflateSceneHelp(parent);
            }
            case ITEM_LIST_HELP: {
                return inflateDeviceHelp(parent);
            }
            case ITEM_PRESET_MODE_HELP: {
                return inflatePresetModesHelp(parent);
            }
            case ITEM_DEVICE_CATEGORY: {
                return inflateDeviceCategorySection(parent);
            }
            case ITEM_MY_FAVORITES: {
                return inflateMyFavoritesSection(parent);
            }
            case ITEM_SHORTCUT: {
                // Shortcut and add-favorite rows have no bind case, so their dimmed or enabled
                // state is fixed when the view is created.
                return inflateShortcut(parent);
            }
            case ITEM_ADD_FAVORITE: {
                return inflateAddFavorite(parent);
            }
            case ITEM_KEY_VALUE: {
                return inflateKeyValue(parent);
            }
            case ITEM_SCENE_SELECT_ROOM: {
                // The room row, empty device row, add device row and filter row are inflated
                // plainly; the first three and the filter row are filled by their binders.
                return inflater.inflate(R.layout.device_room_item_layout, parent, false);
            }
            case ITEM_EMPTY_DEVICE: {
                return inflater.inflate(R.layout.device_empty_item, parent, false);
            }
            case ITEM_ADD_DEVICE: {
                // ITEM_ADD_DEVICE inflates the same layout as ITEM_ADD, and both bind cases end in
                // AddItemLayout.setupViews with the component.
                return inflater.inflate(R.layout.add_item_layout, parent, false);
            }
            case ITEM_DIVIDER_GROUP: {
                return inflater.inflate(R.layout.horizontal_section_separator, parent, false);
            }
            case ITEM_DEVICE_FILTER_SECTION: {
                return inflater.inflate(R.layout.device_list_filer, parent, false);
            }
            case ITEM_TRIGGER_CONDITION: {
                return inflater.inflate(R.layout.scene_trigger_operator_layout, parent, false);
            }
            case ITEM_TRIGGER_OPERATOR: {
                return inflater.inflate(R.layout.scene_item_operator_layout, parent, false);
            }
            case ITEM_DIVIDER_DOTED: {
                // ITEM_DIVIDER_DOTED and ITEM_DIVIDER_ITEM inflate the same layout, and neither
                // has a bind case.
                return inflater.inflate(R.layout.horizontal_doted_line, parent, false);
            }
            case ITEM_DIVIDER_ITEM: {
                return inflater.inflate(R.layout.horizontal_doted_line, parent, false);
            }
            case ITEM_SCENE_PLUS: {
                return inflateScenePlus(parent);
            }
            case ITEM_EXPANDABLE_SECTION: {
                return inflater.inflate(R.layout.expandable_item_layout, parent, false);
            }
            case ITEM_GENERAL_SETTINGS: {
                return inflater.inflate(R.layout.general_settings_item, parent, false);
            }
            case ITEM_SCENE_VOICE_ASSISTANT: {
                return inflater.inflate(R.layout.scene_voi_device_layout, parent, false);
            }
        }
        // Reached for any type not listed above. Nested section builders pass this result straight
        // to addView, so every child type placed inside a section must be handled here.
        return null;
    }

    /** Binders **/

    public void bindItemView(View view, ListComponent component) {
        // Expects a view created by createItemView for a component of the same type; a binder that
        // finds another view class does nothing. Types with no case here, such as the help,
        // divider, shortcut and add-favorite rows, are left as created. Nothing is stored between
        // calls, so each call hands only the new component to the row.
        switch (component.getType()) {
            case ITEM_ADD: {
                // ITEM_ADD and ITEM_ADD_DEVICE go through two separate binders whose bodies are
                // identical.
                bindAddItemLayout(view, component);
                break;
            }
            case ITEM_SCENE_NAME: {
                bindSceneName(view);
                break;
            }
            case ITEM_SCENE_ACTION_LIST_HEADER: {
                bindSceneHeaderAction(view, component);
                break;
            }
            case ITEM_SCENE_ACTION_LABEL: {
                bindSceneActionLabel(view, component);
                break;
            }
            case ITEM_SCENE_ACTION_SLIDER: {
                bindSceneActionSlider(view, component);
                break;
            }
            case ITEM_SCENE_ACTION_SPINNER: {
                bindSceneActionSpinner(view, component);
                break;
            }
            case ITEM_ACTION: {
                bindActionItem(view, component);
                break;
            }
            case ITEM_PRESET_MODE_TAB: {
                // The preset tab and scene trigger tab binders ignore the component and only ask
                // the row to update itself.
                bindPresetTab(view);
                break;
            }
            case ITEM_SCENE_TRIGGER_TAB: {
                bindSceneTriggerTab(view);
                break;
            }
            case ITEM_PRESET_SECTION: {
                bindPresetSection(view, component);
                break;
            }
            case ITEM_PRESET_HVAC: {
                bindPresetHvacSliderNumeric(view, component);
                break;
            }
            case ITEM_PRESET_HVAC_NEST:{
                bindPresetHvacNest(view,component);
                break;
            }
            case ITEM_PRESET_DOORLOCK:{
                bindPresetDoorLockSlider(view, component);
                break;
            }
            case ITEM_PRESET_LIGHT:{
                bindPresetLightSlider(view, component);
                break;
            }

            case ITEM_PRESET_SENSOR_SWITCH: {
                bindPresetSensorSwitch(view, component);
                break;
            }
            case ITEM_PRESET_CUSTOM_SWITCH:{
                bindPresetTabSwitchText(view, component);
                break;
            }
            case ITEM_CHECK: {
                bindPresetCheckOption(view, component);
                break;
            }
            case ITEM_PRESET_MODES_GEOFENCE:{
                bindGeofenceItem(view, component);
                break;
            }
            case ITEM_PRESET_MODES_USER: {
                bindPresetUserSwitch(view, component);
                break;
            }
            case ITEM_PRESET_DELAY: {
                bindPresetDelay(view, component);
                break;
            }
            case ITEM_DEVICE_TYPE_SECTION: {
                // The three section binders below walk the children that createItemView built for
                // the section at creation; they never add or remove rows, so a section whose
                // component list changes length keeps its original row count.
                bindDeviceTypeSection(view, component);
                break;
            }
            case ITEM_DEVICE_LIST_SECTION: {
                bindDeviceListSection(view, component);
                break;
            }
            case ITEM_SHORTCUT_SECTION: {
                bindShortcutSection(view, component);
                break;
            }
            case ITEM_DEVICE_CATEGORY: {
                bindDeviceCategorySection(view, component);
                break;
            }
            case ITEM_MY_FAVORITES: {
                bindMyFavoritesSection(view, component);
                break;
            }
            case ITEM_DEVICE_TYPE: {
                bindDeviceTypeItem(view, component);
                break;
            }
            case ITEM_DEVICE_LIST: {
                bindDeviceItem(view, component);
                break;
            }
            case ITEM_SELECTABLE_SECTION:
            // Both section kinds carry a title in the same text view id, so one binder serves
            // both.
            case ITEM_NORMAL_SECTION: {
                bindSectionTitle(view, component);
                break;
            }
            case ITEM_MY_MODES: {
                bindMyModes(view, component);
                break;
            }
            case ITEM_KEY_VALUE: {
                bindKeyValue(view, component);
                break;
            }
            case ITEM_SCENE_STEP_SELECTED: {
                bindSceneSelectedStep(view, component);
                break;
            }
            case ITEM_SCENE_STEP_UNSELECTED: {
                bindSceneUnselectedStep(view, component);
                break;
            }
            case ITEM_SCENE_INFO_ITEM: {
                bindSceneInfoItem(view, component);
                break;
            }
            case ITEM_SCENE_DEVICE: {
                bindSelectDevice(view, component);
                break;
            }
            case ITEM_SCENE_SELECT_DEVICE: {
                bindSceneSelectDevice(view, component);
                break;
            }
            case ITEM_MARK_SECTION: {
                bindSectionGroupMark(view, component);
                break;
            }
            case ITEM_SCENE_SELECT: {
                bindSceneSelectItem(view, component);
                break;
            }
            case ITEM_SCENE_SELECTED_TRIGGER: {
                bindSceneSelectedTriggers(view, component);
                break;
            }
            case ITEM_SCENE_CHECK_DEVICE: {
                bindSelectDeviceMark(view, component);
                break;
            }
            case ITEM_EMPTY_DEVICE: {
                bindDeviceEmptyItem(view, component);
                break;
            }
            case ITEM_DEVICE_FILTER_SECTION: {
                bindDeviceListFilter(view, component);
                break;
            }
            case ITEM_SCENE_PLUS: {
                bindSceneAddItem(view, component);
                break;
            }
            case ITEM_SCENE_SELECT_ROOM: {
                bindDeviceRoomItem(view, component);
                break;
            }
            case ITEM_ADD_DEVICE: {
                bindAddItem(view, component);
                break;
            }
            case ITEM_TRIGGER_OPERATOR: {
                bindSceneItemOperator(view, component);
                break;
            }
            case ITEM_PRESET_CMS: {
                bindPresetCmsSwitch(view,component);
                break;
            }
            case ITEM_PRESET_ALARM_PANEL: {
                bindPresetAlarmPanel(view,component);
                break;
            }
            case ITEM_GENERAL_SETTINGS: {
                bindGeneralSettings(view, component);
                break;
            }
            case ITEM_SCENE_VOICE_ASSISTANT: {
                // The voice assistant row is bound with the component's value, not the component.
                bindVoiDevice(view, component);
                break;
            }
        }
    }

    /** Items Inflaters **/

    private View inflateSceneName(ViewGroup parent) {
        // Same layout used by ITEM_SCENE_NAME; its binder loads the name without reading the
        // component.
        return inflater.inflate(R.layout.scene_name_item, parent, false);
    }

    private View inflateAddItem(ViewGroup parent) {
        return inflater.inflate(R.layout.add_item_layout, parent, false);
    }

    /**
     * Enabled only when both PermissionChecker.allowAlwaysA and allowAlwaysC return true;
     * otherwise it is shown at 0.4 alpha and disabled. Because no bind case exists for this type,
     * the state reflects the checks at creation time only.
     */
    private View inflateAddFavorite(ViewGroup parent) {
        View view = inflater.inflate(R.layout.add_favorite, parent, false);
        if (PermissionChecker.allowAlwaysA() && PermissionChecker.allowAlwaysC()) {
            view.setAlpha(1f);
            view.setEnabled(true);
        } else {
            view.setAlpha(0.4f);
            view.setEnabled(false);
        }
        return view;
    }

    private View inflateSectionGroupMark(ViewGroup parent) {
        return inflater.inflate(R.layout.section_group_mark, parent, false);
    }

    private View inflateScenePlus(ViewGroup parent) {
        return inflater.inflate(R.layout.scene_add_plus_item, parent, false);
    }

    private View inflateSceneHelp(ViewGroup parent) {
        return inflater.inflate(R.layout.scene_help, parent, false);
    }
    private View inflateDeviceHelp(ViewGroup parent) {
        return inflater.inflate(R.layout.device_help_section, parent, false);
    }
    private View inflateModesItem(ViewGroup parent) {
        return inflater.inflate(R.layout.modes_item_layout, parent, false);
    }

    private View inflateMyFavoritesSection(ViewGroup parent) {
        return inflater.inflate(R.layout.my_favorites_section_layout, parent, false);
    }

    /**
     * Gated on allowAlwaysC alone, unlike the favorite row, which needs allowAlwaysA as well. A
     * shortcut component placed inside a shortcut section also passes through here, since the
     * section creates its children with createItemView.
     */
    private View inflateShortcut(ViewGroup parent) {
        View view = inflater.inflate(R.layout.my_shortcut_item_layout, parent, false);
        if (PermissionChecker.allowAlwaysC()) {
            view.setAlpha(1f);
            view.setEnabled(true);
        } else {
            view.setAlpha(0.4f);
            view.setEnabled(false);
        }
        return view;
    }

    /**
     * Creates one child row per ListComponent in the component's list value, with a vertical
     * separator between neighbours. For example, three components give five children: row,
     * separator, row, separator, row. A value that is not an ArrayList gives an empty section. The
     * root is cast to LinearLayout, so the section layout's root must be one.
     */
    private View inflateShortcutSection(ViewGroup parent, final ListComponent component) {

        final LinearLayout deviceLayout = (LinearLayout) inflater.inflate(R.layout.device_row_section, parent, false);

        // Children go into the inner devicesLayout, not the root, and bindShortcutSection later
        // walks that same container.
        LinearLayout myLayout = deviceLayout.findViewById(R.id.devicesLayout);
        if (component.getValue() instanceof ArrayList) {
            ArrayList components = ((ArrayList) component.getValue());
            for (int i = 0; i < components.size(); i++) {
                Object deviceComponent = components.get(i);
                if (deviceComponent instanceof ListComponent) {
                    // Recursing into createItemView lets the child's own type pick its layout and
                    // any permission dimming. A null result, for a type createItemView doesn't
                    // handle, would be rejected by addView.
                    View view = createItemView(myLayout, (ListComponent) deviceComponent);
                    myLayout.addView(view);

                    // The separator test uses the position in the list, not the count of added
                    // rows. A non-ListComponent entry adds no row, yet a separator is still placed
                    // after the row before it, as long as that row is not last in the list.
                    if (i < components.size() - 1) {
                        View separator = inflater.inflate(R.layout.vertical_device_separator, myLayout, false);
                        myLayout.addView(separator);
                    }
                }
            }
        }
        return deviceLayout;
    }

    private View inflateDeviceTypeItem(ViewGroup parent) {
        return inflater.inflate(R.layout.device_type_item, parent, false);
    }
    private View inflateSceneInfo(ViewGroup parent) {
        return inflater.inflate(R.layout.scene_info_item_layout, parent, false);
    }
    private View inflateDeviceCategorySection(ViewGroup parent) {
        return inflater.inflate(R.layout.device_category_section, parent, false);
    }
    private View inflateDeviceListItem(ViewGroup parent) {
        return inflater.inflate(R.layout.device_list_item, parent, false);
    }
    /**
     * Builds the nested rows for both device section types the same way as inflateShortcutSection,
     * but keeps the root as a plain View. The binder later matches children by class, so the
     * separators added here never consume a component.
     */
    private View inflateDeviceRowSection(ViewGroup parent, final ListComponent component) {

        final View deviceLayout = inflater.inflate(R.layout.device_row_section, parent, false);

        LinearLayout myLayout = deviceLayout.findViewById(R.id.devicesLayout);
        if (component.getValue() instanceof ArrayList) {
            ArrayList components = ((ArrayList) component.getValue());
            for (int i = 0; i < components.size(); i++) {
                Object deviceComponent = components.get(i);
                if (deviceComponent instanceof ListComponent) {
                    View view = createItemView(myLayout, (ListComponent) deviceComponent);
                    myLayout.addView(view);

                   if (i < components.size() - 1) {
                       View separator = inflater.inflate(R.layout.vertical_device_separator, myLayout, false);
                       myLayout.addView(separator);
                    }
                }
            }
        }
        return deviceLayout;
    }

    private View inflateNormalSection(ViewGroup parent) {
        return inflater.inflate(R.layout.section_group_normal, parent, false);
    }

    /**
     * Gating applies only when the component id is 1; any other id leaves the row at full alpha
     * and enabled as inflated. For id 1, isEnabledForUser decides between full alpha and enabled,
     * or 0.4 alpha and disabled.
     */
    private View inflateSelectableSection(ViewGroup parent, ListComponent component) {
       View view = inflater.inflate(R.layout.section_group_selectable, parent, false);
        if (component.getId()==1) {
            if (isEnabledForUser()) {
                view.setAlpha(1f);
                view.setEnabled(true);
            } else {
                view.setAlpha(0.4f);
                view.setEnabled(false);
            }
        }
        return view;
    }

    private View inflateSceneDevice(ViewGroup parent) {
        return inflater.inflate(R.layout.scene_device_item, parent, false);
    }
    private View inflateSceneDeviceMark(ViewGroup parent) {
        return inflater.inflate(R.layout.scene_device_mark_item, parent, false);
    }
    private View inflateSceneTriggerCancel(ViewGroup parent) {
        return inflater.inflate(R.layout.scene_trigger_cancel, parent, false);
    }
    private View inflateSceneSelect(ViewGroup parent) {
        return inflater.inflate(R.layout.scene_select_item, parent, false);
    }
    private View inflateSceneTriggerTab(ViewGroup parent) {
        // The location text stays visible only when the isGeofenceAvailable resource flag is true
        // and ControllerUtils.isOnNewFirmware returns false. For example, if the flag is true but
        // the new firmware is detected, the text is set to GONE.
        View view = inflater.inflate(R.layout.scene_trigger_tab, parent, false);
        if (view.getContext().getResources().getBoolean(R.bool.isGeofenceAvailable) && !ControllerUtils.isOnNewFirmware()) {

        } else {
            view.findViewById(R.id.locationText).setVisibility(View.GONE);
        }
        return view;
    }
    private View inflateSelectedTriggers(ViewGroup parent) {
        return inflater.inflate(R.layout.scene_selected_triggers, parent, false);
    }

    private View inflateSceneSelectDevices(ViewGroup parent) {
        return inflater.inflate(R.layout.scene_select_devices_item, parent, false);
    }

    private View inflateSceneAction(ViewGroup parent) {
        return inflater.inflate(R.layout.scene_action_item, parent, false);
    }

    private View inflateSceneStepSelected(ViewGroup parent) {
        return inflater.inflate(R.layout.scene_step_selected_item, parent, false);
    }

    private View inflateSceneStepUnselected(ViewGroup parent) {
        return inflater.inflate(R.layout.scene_step_unselected_item, parent, false);
    }

    private View inflatePresetModesHelp(ViewGroup parent) {
        return inflater.inflate(R.layout.preset_modes_help_layout, parent, false);
    }

    private View inflateKeyValue(ViewGroup parent) {
        return inflater.inflate(R.layout.scene_key_value_layout, parent, false);
    }

    /** Item Binders **/

    private void bindSceneName(View view) {
        // Takes no component; the row loads its own name, so this call is the same for every scene
        // name row.
        if (view instanceof SceneNameItem) {
            ((SceneNameItem)view).loadName();
        }
    }

    /**
     * Same body as bindAddItemLayout; reached for ITEM_ADD_DEVICE, while bindAddItemLayout serves
     * ITEM_ADD.
     */
    private void bindAddItem(View view, ListComponent component) {
        if (view instanceof AddItemLayout) {
            ((AddItemLayout) view).setupViews(component);
        }
    }

    private void bindActionItem(View view, ListComponent component) {
        // The binders from here on share one pattern: cast only after an instanceof check, so a
        // view of another class is skipped without error.
        if (view instanceof ActionItemLayout) {
            ((ActionItemLayout) view).setupValues(component);
        }
    }

    private void bindSceneInfoItem(View view, ListComponent component) {
        if (view instanceof SceneInfoItemLayout) {
            ((SceneInfoItemLayout) view).setupValues(component);
        }
    }

    private void bindAddItemLayout(View view, ListComponent component) {
        if (view instanceof AddItemLayout) {
            ((AddItemLayout) view).setupViews(component);
        }
    }

    private void bindGeofenceItem(View view, ListComponent component) {
        if (view instanceof GeofenceItemLayout) {
            ((GeofenceItemLayout) view).setupValues(component);
        }
    }

    /**
     * setupValues runs first and the permission gate after it. If setupValues changes the root's
     * alpha or enabled flag, the result of allowAlwaysA wins. The gate is reapplied on every bind,
     * unlike the dimming done at inflation.
     */
    private void bindPresetCheckOption(View view, ListComponent component) {
        if (view instanceof PresetModeCheckOptionLayout) {
            PresetModeCheckOptionLayout presetModeCheckOptionLayout = (PresetModeCheckOptionLayout) view;
            presetModeCheckOptionLayout.setupValues(component);
            if (PermissionChecker.allowAlwaysA()) {
                presetModeCheckOptionLayout.setAlpha(1f);
                presetModeCheckOptionLayout.setEnabled(true);
            } else {
                presetModeCheckOptionLayout.setAlpha(0.4f);
                presetModeCheckOptionLayout.setEnabled(false);
            }
        }
    }

    /**
     * Follows the same order as bindPresetCheckOption: values first, then the allowAlwaysA gate
     * decides between full alpha and enabled, or 0.4 alpha and disabled.
     */
    private void bindPresetDelay(View view, ListComponent component) {
        if (view instanceof PresetModeDelayLayout) {
            PresetModeDelayLayout presetModeDelayLayout = (PresetModeDelayLayout) view;
            presetModeDelayLayout.setupValues(component);
            if (PermissionChecker.allowAlwaysA()) {
                presetModeDelayLayout.setAlpha(1f);
                presetModeDelayLayout.setEnabled(true);
            } else {
                presetModeDelayLayout.setAlpha(0.4f);
                presetModeDelayLayout.setEnabled(false);
            }
        }
    }

    /**
     * No instanceof guard. Both section layouts must contain titleGroupTextView, or setText throws
     * NullPointerException. A non-String value leaves whatever text the view already shows.
     */
    private void bindSectionTitle(View view, ListComponent component) {
        TextView titleGroup = view.findViewById(R.id.titleGroupTextView);
        if (component.getValue() instanceof String) {
            titleGroup.setText((String) component.getValue());
        }
    }

    private void bindDeviceCategorySection(View view, ListComponent component) {
        if (view instanceof DeviceCategorySectionLayout) {
            DeviceCategorySectionLayout categorySectionLayout = (DeviceCategorySectionLayout) view;
            categorySectionLayout.setupValues(component);
        }
    }

    /**
     * Pairs the section's device type rows with the section's component list in order. Example:
     * children [type, separator, type, separator, type] and three components give indices 0, 1 and
     * 2 for the three type rows.
     */
    private void bindDeviceTypeSection(View view, ListComponent component) {
        LinearLayout myLayout = ((LinearLayout) view.findViewById(R.id.devicesLayout));
        // An empty default lets the loop run safely when the value is not a list; every child is
        // then left unbound.
        ArrayList components = new ArrayList<>(0);
        if (component.getValue() instanceof ArrayList) {
            components = ((ArrayList) component.getValue());
        }
        // Starts at -1 and is raised before use, so the first matching child maps to component 0.
        int index = -1;
        for (int i = 0; i < myLayout.getChildCount(); i++) {
            View child = myLayout.getChildAt(i);
            // Separators and any other child classes are skipped without consuming a component,
            // which keeps rows and components aligned.
            if (child instanceof DeviceTypeItemLayout) {
                index++;
                // If the section has more rows than components, the extra rows keep their previous
                // contents. Example: four rows and three components leave the fourth row
                // untouched. Extra components beyond the row count are ignored.
                if (index < components.size()) {
                    Object deviceComponent = components.get(index);
                    if (deviceComponent != null && deviceComponent instanceof ListComponent) {
                        // Going back through bindItemView lets the child component's type pick the
                        // binder; for ITEM_DEVICE_TYPE that binder expects exactly the
                        // DeviceTypeItemLayout matched here.
                        bindItemView(child, (ListComponent) deviceComponent);
                    }
                }
            }
        }
    }
    /**
     * Same walk as bindDeviceTypeSection, but counts only DeviceListItemLayout children, which
     * bindDeviceItem expects for ITEM_DEVICE_LIST components.
     */
    private void bindDeviceListSection(View view, ListComponent component) {
        LinearLayout myLayout = ((LinearLayout) view.findViewById(R.id.devicesLayout));
        ArrayList components = new ArrayList<>(0);
        if (component.getValue() instanceof ArrayList) {
            components = ((ArrayList) component.getValue());
        }
        int index = -1;
        for (int i = 0; i < myLayout.getChildCount(); i++) {
            View child = myLayout.getChildAt(i);
            if (child instanceof DeviceListItemLayout) {
                index++;
                if (index < components.size()) {
                    Object deviceComponent = components.get(index);
                    if (deviceComponent != null && deviceComponent instanceof ListComponent) {
                        bindItemView(child, (ListComponent) deviceComponent);
                    }
                }
            }
        }
    }
    /**
     * Same walk over MyShortcutItemLayout children, but it calls setupValues directly, so the
     * child component's type is not consulted when binding. The dimming from inflateShortcut is
     * not reapplied here.
     */
    private void bindShortcutSection(View view, ListComponent component) {
        LinearLayout myLayout = ((LinearLayout) view.findViewById(R.id.devicesLayout));
        ArrayList components = new ArrayList<>(0);
        if (component.getValue() instanceof ArrayList) {
            components = ((ArrayList) component.getValue());
        }
        int index = -1;
        for (int i = 0; i < myLayout.getChildCount(); i++) {
            View child = myLayout.getChildAt(i);
            if (child instanceof MyShortcutItemLayout) {
                index++;
                MyShortcutItemLayout layout = (MyShortcutItemLayout) child;
                if (index < components.size()) {
                    Object deviceComponent = components.get(index);
                    if (deviceComponent != null && deviceComponent instanceof ListComponent) {
                        layout.setupValues((ListComponent) deviceComponent);
                    }
                }
            }
        }
    }

    private void bindDeviceItem(View view, ListComponent component) {
        // Plain row binders: each hands the component to its row class and leaves the row to
        // interpret it.
        if (view instanceof DeviceListItemLayout) {
            DeviceListItemLayout deviceItemLayout = (DeviceListItemLayout) view;
            deviceItemLayout.setupValues(component);
        }
    }

    private void bindDeviceListFilter(View view, ListComponent component) {
        if (view instanceof DeviceListFilterLayout) {
            DeviceListFilterLayout layout = (DeviceListFilterLayout) view;
            layout.setupValues(component);
        }
    }

    private void bindDeviceTypeItem(View view, ListComponent component) {
        if (view instanceof DeviceTypeItemLayout) {
            DeviceTypeItemLayout deviceItemLayout = (DeviceTypeItemLayout) view;
            deviceItemLayout.setupValues(component);
        }
    }

    private void bindDeviceEmptyItem(View view, ListComponent component) {
        if (view instanceof DeviceEmptyItemLayout) {
            DeviceEmptyItemLayout deviceEmptyItemLayout = (DeviceEmptyItemLayout) view;
            deviceEmptyItemLayout.setupViews(component);
        }
    }

    /**
     * Reads the inflater's context, which createItemView has set before any caller reaches this.
     * When the free app restriction applies, the answer from isFreeVersionRestricted is returned
     * as is. Otherwise the row is enabled if the feature is on or not every basic permission is
     * held. Example: feature off with all basic permissions gives false, so the id-1 selectable
     * section is dimmed.
     */
    private boolean isEnabledForUser() {

        if (FreeVersionUtils.isFreeAppRestrictionAvailable(inflater.getContext())) {
            return FreeVersionUtils.isFreeVersionRestricted(inflater.getContext());
        }
        return PermissionChecker.isFeatureEnabled() || !PermissionChecker.hasAllBasicPermissions();
    }

    private void bindPresetTab(View view) {
        // Ignores the component; the tab row works out its own selection each time it is bound.
        if (view instanceof PresetModeTabLayout) {
            ((PresetModeTabLayout) view).updateSelection();
        }
    }

    private void bindPresetHvacNest(View view, ListComponent component) {
        // The two HVAC binders cast to different row classes, so each only acts on the layout its
        // own create case inflated.
        if (view instanceof PresetModeHVACNestLayout) {
            ((PresetModeHVACNestLayout) view).setupValues(component);
        }
    }

    private void bindPresetHvacSliderNumeric(View view, ListComponent component) {
        if (view instanceof PresetModeHVACSliderNumericLayout) {
            ((PresetModeHVACSliderNumericLayout) view).setupValues(component);
        }
    }

    private void bindPresetTabSwitchText(View view, ListComponent component) {
        if (view instanceof PresetModeTabSwitchTextLayout) {
            ((PresetModeTabSwitchTextLayout) view).setupValues(component);
        }
    }

    private void bindPresetSection(View view, ListComponent component) {
        if (view instanceof PresetModeSectionLayout) {
            ((PresetModeSectionLayout) view).setupValues(component);
        }
    }

    private void bindPresetSensorSwitch(View view, ListComponent component) {
        // The preset binders below all pass the whole component to setupValues and leave its
        // meaning to the row class.
        if (view instanceof PresetModeSensorSwitchLayout) {
            ((PresetModeSensorSwitchLayout) view).setupValues(component);
        }
    }

    private void bindSceneTriggerTab(View view) {
        // Takes no component; the trigger tab row refreshes itself. Whether the location text is
        // shown was fixed in inflateSceneTriggerTab.
        if (view instanceof SceneTriggerTabLayout) {
            ((SceneTriggerTabLayout) view).refresh();
        }
    }

    private void bindSceneSelectedStep(View view, ListComponent component) {
        if (view instanceof SceneSelectedStepItem) {
            ((SceneSelectedStepItem) view).setupValues(component);
        }
    }

    private void bindSceneUnselectedStep(View view, ListComponent component) {
        if (view instanceof SceneUnselectedStepItem) {
            ((SceneUnselectedStepItem) view).setupValues(component);
        }
    }
    private void bindDeviceRoomItem(View view, ListComponent component) {
        if (view instanceof DeviceRoomItemLayout) {
            ((DeviceRoomItemLayout) view).setupValues(component);
        }
    }
    private void bindSceneHeaderAction(View view, ListComponent component) {
        // Unlike its neighbours, this hands over only component.getValue(), so the header row
        // never sees the component's type or id.
        if (view instanceof SceneHeaderActionItemLayout) {
            ((SceneHeaderActionItemLayout) view).setupValues(component.getValue());
        }
    }
    private void bindSceneSelectItem(View view, ListComponent component) {
        if (view instanceof SceneSelectItem) {
            ((SceneSelectItem) view).setupValues(component);
        }
    }

    private void bindSceneSelectDevice(View view, ListComponent component) {
        if (view instanceof SceneSelectDeviceItem) {
            ((SceneSelectDeviceItem) view).setupValues(component);
        }
    }

    private void bindKeyValue(View view, ListComponent component) {
        if (view instanceof KeyValueLayout) {
            ((KeyValueLayout) view).setupValues(component);
        }
    }
    private void bindSceneActionLabel(View view, ListComponent component) {
        if (view instanceof SceneActionLabelItemLayout) {
            ((SceneActionLabelItemLayout) view).setupValues(component);
        }
    }
    private void bindSceneActionSlider(View view, ListComponent component) {
        if (view instanceof SceneActionSliderItemLayout) {
            ((SceneActionSliderItemLayout) view).setupValues(component);
        }
    }
    private void bindSceneActionSpinner(View view, ListComponent component) {
        if (view instanceof SceneActionSpinnerItemLayout) {
            ((SceneActionSpinnerItemLayout) view).setupValues(component);
        }
    }
    private void bindSelectDevice(View view, ListComponent component) {
        // ITEM_SCENE_DEVICE is bound here as SelectDeviceLayout, while ITEM_SCENE_SELECT_DEVICE
        // goes to SceneSelectDeviceItem; the names are close but the classes differ.
        if (view instanceof SelectDeviceLayout) {
            ((SelectDeviceLayout) view).setupValues(component);
        }
    }

    private void bindSelectDeviceMark(View view, ListComponent component) {
        if (view instanceof SelectDeviceMarkLayout) {
            ((SelectDeviceMarkLayout) view).setupValues(component);
        }
    }

    private void bindSectionGroupMark(View view, ListComponent component) {
        // Used for ITEM_MARK_SECTION rows; like the other guarded binders, it does nothing when
        // the view is of another class.
        if (view instanceof SectionGroupMarkLayout) {
            ((SectionGroupMarkLayout) view).setupValues(component);
        }
    }
    private void bindSceneAddItem(View view, ListComponent component) {

        // ITEM_SCENE_PLUS rows are inflated from scene_add_plus_item and must have
        // SceneAddItemLayout as their root for this to act.
        if (view instanceof SceneAddItemLayout) {
            ((SceneAddItemLayout) view).setupValues(component);
        }
    }

    private void bindSceneItemOperator(View view, ListComponent component) {
        // Only ITEM_TRIGGER_OPERATOR is bound; ITEM_TRIGGER_CONDITION rows are created but have no
        // bind case.
        if (view instanceof SceneItemOperatorLayout) {
            ((SceneItemOperatorLayout) view).setupValues(component);
        }
    }
    private void bindSceneSelectedTriggers(View view, ListComponent component) {
        if (view instanceof SceneSelectedTriggersLayout) {
            ((SceneSelectedTriggersLayout) view).setupValues(component);
        }
    }
    private void bindPresetUserSwitch(View view, ListComponent component) {
        // The remaining preset binders follow the same guarded cast and pass the whole component
        // to setupValues.
        if (view instanceof PresetModeUserSwitchLayout) {
            ((PresetModeUserSwitchLayout)view).setupValues(component);
        }
    }
    private void bindPresetDoorLockSlider(View view, ListComponent component) {
        if (view instanceof PresetModeDoorLockSliderTextLayout) {
            ((PresetModeDoorLockSliderTextLayout)view).setupValues(component);
        }
    }

    private void bindPresetLightSlider(View view, ListComponent component) {
        if (view instanceof PresetModeLightSliderTextLayout) {
            ((PresetModeLightSliderTextLayout)view).setupValues(component);
        }
    }
    private void bindPresetCmsSwitch(View view, ListComponent component) {
        if (view instanceof PresetModeCmsSwitchLayout) {
            ((PresetModeCmsSwitchLayout)view).setupValues(component);
        }
    }

    private void bindPresetAlarmPanel(View view, ListComponent component) {
        // Binds ITEM_PRESET_ALARM_PANEL rows; with no permission gate here, unlike the check
        // option and delay rows.
        if (view instanceof PresetModeAlarmPanelTextLayout) {
            ((PresetModeAlarmPanelTextLayout) view).setupValues(component);
        }
    }

    private void bindMyModes(View view, ListComponent component) {
        // Requires lifecycleOwner, which only the activity constructor sets. The row is added as
        // an observer on each bind, before setupItemComponent, so its lifecycle hookup exists
        // before it receives data.
        if (view instanceof MyModesItemLayout) {
            MyModesItemLayout myModesItemLayout = (MyModesItemLayout) view;
            lifecycleOwner.getLifecycle().addObserver(myModesItemLayout);
            myModesItemLayout.setupItemComponent(component);
        }
    }

    private void bindMyFavoritesSection(View view, ListComponent component) {
        // Passes the whole component to the favorites section, which fills its own contents from
        // it.
        if (view instanceof MyFavoritesSectionLayout) {
            MyFavoritesSectionLayout myFavoritesSection = (MyFavoritesSectionLayout) view;
            myFavoritesSection.setupValues(component);
        }
    }

    /**
     * No instanceof guard. The layout must hold nameTextView and selectImageView, and the value
     * must not be null, or toString throws. An id of 0 hides the select image; any other id, for
     * example 3, shows it.
     */
    private void bindGeneralSettings(View view, ListComponent component) {
        ((TextView)view.findViewById(R.id.nameTextView)).setText(component.getValue().toString());
        ((ImageView)view.findViewById(R.id.selectImageView)).setVisibility(component.getId() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The value must be a DeviceTypeComponent, or the cast throws ClassCastException. The
     * instanceof check covers only the view, not the value.
     */
    private void bindVoiDevice(View view, ListComponent component) {
        if(view instanceof VoiDeviceLayout) {
            ((VoiDeviceLayout) view).setupValues((DeviceTypeComponent) component.getValue());
        }
    }


}
