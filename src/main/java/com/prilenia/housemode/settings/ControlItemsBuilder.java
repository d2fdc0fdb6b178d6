package com.prilenia.housemode.settings;

import android.content.Context;
import android.text.TextUtils;

import com.prilenia.devicegroups.DeviceStateUtils;
import com.prilenia.model.ModeOption;
import com.prilenia.common.roomitems.ChoiceItem;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.StaticDataItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.StaticDataTab;
import com.lordemex.domain.controller.StaticDataLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Builds choice items for device control states and resolves house mode resources
 */
public final class ControlItemsBuilder {

    /**
     * Get a collection on {@link ChoiceItem}
     *
     * @param device  {@link HttpDevice}
     * @param context {@link Context}
     * @param modeOption    {@link ModeOption}
     * @param lookup  {@link StateLookup}
     * @return ArrayList on {@link ChoiceItem}
     */
    static ArrayList<ChoiceItem> buildItems(HttpDevice device, Context context, ModeOption modeOption, StateLookup lookup) {
        ArrayList<ChoiceItem> items = new ArrayList<>();
        items.add(createItem(modeOption, null, context));
        Collection<ChoiceItem> controlItems = collectControlItems(device, context, lookup);
        items.addAll(controlItems);
        return items;
    }

    /**
     * create Items Map
     *
     * @param device  {@link HttpDevice}
     * @param context {@link Context}
     * @param modeOption    {@link ModeOption}
     * @param item    Map object of {@link String} and {@link ModeOption}
     * @return ArrayList on {@link ChoiceItem}
     */
    static ArrayList<ChoiceItem> buildItemsFromMap(HttpDevice device, Context context, ModeOption modeOption, Map<String, ModeOption> item) {
        return buildItems(device, context, modeOption, new ItemLookupByCode(item));
    }

    /**
     * Get a collection on {@link ChoiceItem}
     *
     * @param device  {@link HttpDevice}
     * @param context {@link Context}
     * @param lookup  {@link StateLookup}
     * @return Collection on {@link ChoiceItem}
     */
    private static Collection<ChoiceItem> collectControlItems(HttpDevice device, Context context, StateLookup lookup) {
        StaticDataItem jsonItem = StaticDataLookup.getStaticDataItem(device.deviceJsonFilename);
        Collection<ChoiceItem> items = new ArrayList<>();
        if (jsonItem != null) {
            StaticDataTab staticDataTab = jsonItem.tab;
            if (staticDataTab != null) {
                List<DeviceControl> controls = staticDataTab.control;
                if (controls != null) {
                    for (DeviceControl deviceControl : controls) {
                        List<DeviceControlState> deviceControlStates = deviceControl.states;
                        if (deviceControlStates != null) {
                            items.addAll(collectStateItems(deviceControlStates, context, lookup));
                        }
                    }
                }
            }
        }
        return items;
    }

    /**
     * Generate {@link ChoiceItem}
     *
     * @param modeOption {@link ModeOption}
     * @param overrideLabel label
     * @param context {@link Context}
     */
    private static ChoiceItem createItem(ModeOption modeOption, String overrideLabel, Context context) {
        ChoiceItem choiceItem = new ChoiceItem();
        choiceItem.setKey(modeOption.modeName);

        String label = overrideLabel == null ? context.getString(modeOption.labelResId) : overrideLabel;
        choiceItem.setLabel(label);

        return choiceItem;
    }

    /**
     * Convert {@link DeviceControlState} to {@link ChoiceItem}
     *
     * @param deviceControlStates {@link DeviceControlState}
     * @param context             {@link Context}
     * @param lookup              {@link StateLookup}
     */
    private static Collection<ChoiceItem> collectStateItems(Iterable<DeviceControlState> deviceControlStates, Context context, StateLookup lookup) {
        Collection<ChoiceItem> items = new ArrayList<>();
        for (DeviceControlState state : deviceControlStates) {
            ModeOption item = lookup.findItem(state);
            if (item != null) {
                items.add(createItem(item, DeviceStateUtils.getLabel(state, context), context));
            }
        }
        return items;
    }

    /**
     * Get the icon drawable for a house mode
     *
     * @param mode current mode type
     * @return drawable resource id
     */
    public static int getModeIcon(HouseMode.ModeType mode) {
        switch (mode) {
            case AWAY:
                return R.drawable.ic_mymode_away;
            case VACATION:
                return R.drawable.ic_mymode_vacation;
            case NIGHT:
                return R.drawable.ic_mymode_night;
            default:
                return R.drawable.ic_mymode_home;
        }
    }

    /**
     * Get the title string for a house mode
     *
     * @param mode current mode type
     * @return string resource id
     */
    public static int getModeTitle(HouseMode.ModeType mode) {
        int title;
        switch (mode) {
            case AWAY:
                title = R.string.ui7_create_scene_mode_away;
                break;
            case NIGHT:
                title = R.string.ui7_create_scene_mode_night;
                break;
            case VACATION:
                title = R.string.ui7_create_scene_mode_vacation;
                break;
            default:
                title = R.string.ui7_create_scene_mode_home;
                break;
        }
        return title;
    }

    /**
     * Get {@link ModeOption} for {@link DeviceControlState}
     */
    interface StateLookup {
        /**
         * Find {@link ModeOption} for {@link DeviceControlState}
         *
         * @param state {@link DeviceControlState}
         * @return {@link ModeOption}
         */
        ModeOption findItem(DeviceControlState state);
    }

    /**
     * ItemLookupByCode class - implements interface {@link StateLookup}
     */
    private static final class ItemLookupByCode implements StateLookup {
        private final Map<String, ModeOption> itemsByCode;

        private ItemLookupByCode(Map<String, ModeOption> itemsByCode) {
            this.itemsByCode = itemsByCode;
        }

        @Override
        public ModeOption findItem(DeviceControlState state) {
            return findByControlCode(state.controlCode);
        }

        /**
         * Find {@link ModeOption} in Map structure
         *
         * @param controlCode {@link String}
         * @return {@link ModeOption}
         */
        ModeOption findByControlCode(String controlCode) {
            if (!TextUtils.isEmpty(controlCode) && itemsByCode.containsKey(controlCode)) {
                return itemsByCode.get(controlCode);
            }
            return null;
        }
    }
}
