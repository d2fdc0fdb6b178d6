package com.prilenia.actionbuilder;

import android.content.Context;

import com.lordemex.android.R;
import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.core.AppUtils;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.model.scenes.Action;
import com.prilenia.model.scenes.Argument;
import com.prilenia.model.scenes.Prefix;
import com.prilenia.model.scenes.Suffix;
import com.prilenia.model.scenes.Text;
import com.prilenia.model.scenes.ValuesProvider;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SceneActionBuilder {

    /**
     * Create an HttpActionData object from a device component and its primary action.
     *
     * @param deviceTypeComponent DeviceTypeComponent.
     * @return HttpActionData.
     */
    public static HttpActionData buildHttpActionData(DeviceTypeComponent deviceTypeComponent) {
        // Uses the first action of the first scene action list; either list being empty throws
        // IndexOutOfBoundsException.
        HttpActionData httpActionData = new HttpActionData();

        // Setup the device id.
        httpActionData.setDeviceId(deviceTypeComponent.getDeviceWithStaticData().getDevice().idPK);

        // Get the action from the scene.  The first action of the list.
        Action action = deviceTypeComponent.getSceneActionList().get(0).getActions().get(0);
        httpActionData.setAction(action.getAction());
        httpActionData.setService(action.getServiceId());
        // Assign action arguments.
        httpActionData.setArguments(buildArguments(deviceTypeComponent, action));
        return httpActionData;
    }

    /**
     * Lookup the value of an action argument.
     *
     * @param argName String name of the argument in question.
     * @param arguments Iterable<ActionParam> argument list.
     * @return String value of the argument.
     */
    private static String findParamValue(String argName, Iterable<ActionParam> arguments) {
        if (arguments != null && argName != null) {
            for (ActionParam actionParam : arguments) {
                // Matching is case-sensitive; a param with a null name throws
                // NullPointerException.
                if (actionParam.name.equals(argName)) {
                    return actionParam.value;
                }
            }
        }
        return null;
    }

    /**
     * Build the ActionParam list for the arguments of the given Action.
     *
     * @param deviceTypeComponent DeviceTypeComponent
     * @param action Action in question.
     * @return List of ActionParam from the action.
     */
    public static List<ActionParam> buildArguments(DeviceTypeComponent deviceTypeComponent, Action action) {
        List<ActionParam> tempActionParamList = new ArrayList<>();

        // Arguments with neither a values provider nor an allowed range are left out of the
        // result, and a provider with no values adds nothing.
        for (Argument argument : action.getArguments()) {
            if (argument.getValuesProvider() != null) {
                ArrayList<ChoiceItem> list = buildValueList(deviceTypeComponent.getDeviceWithStaticData(), argument.getValuesProvider());
                if (list.size() > 0) {
                    ChoiceItem firstItem = list.get(0);
                    tempActionParamList.add(new ActionParam(argument.getName(), firstItem.getKey()));
                }
            }
            else if (argument.getAllowedValueRange() != null) {
                // A missing action gives no current value.
                String value = deviceTypeComponent.getAction(action.getServiceId(), action.getAction()) == null ? null
                        : findParamValue(argument.getName(), deviceTypeComponent.getAction(action.getServiceId(), action.getAction()).getArguments());
                if (deviceTypeComponent.getAction(action.getServiceId(), action.getAction()) != null && value != null) {
                    tempActionParamList.add(new ActionParam(argument.getName(), value));
                }
                else {
                    // Without a current value, the range minimum is used as the default.
                    tempActionParamList.add(new ActionParam(argument.getName(), String.valueOf(argument.getAllowedValueRange().getMinimum())));
                }
            }
        }

        return tempActionParamList;
    }

    /**
     * Determine which index should control take to display current device value.
     *
     * @param controlList Iterable<ChoiceItem> list of control items.
     * @param deviceTypeComponent DeviceTypeComponent
     * @param action Action in question.
     * @return int index of the control item matching the current value, or 0.
     */
    public static int findValueIndex(Iterable<ChoiceItem> controlList, DeviceTypeComponent deviceTypeComponent, Action action) {
        if (deviceTypeComponent.getAction(action.getServiceId(), action.getAction()) == null) {
            return 0;
        }

        int counter = 0;
        // Returns the position of the first control item whose key matches any current argument
        // value, ignoring case; no match gives 0.
        List<ActionParam> list = deviceTypeComponent.getAction(action.getServiceId(), action.getAction()).getArguments();
        if (!list.isEmpty()) {
            for (ChoiceItem control : controlList) {
                for (ActionParam param : list) {
                    if (param.value.equalsIgnoreCase(control.getKey())) {
                        return counter;
                    }
                }
                counter++;
            }
        }
        return 0;
    }

    /**
     * Build a value list for valuesProvider.
     *
     * @param deviceWithStaticData DeviceWithStaticData object.
     * @param valuesProvider Object containing value list.
     * @return List of key->value pairs for control spinner.
     */
    public static ArrayList<ChoiceItem> buildValueList(DeviceWithStaticData deviceWithStaticData, ValuesProvider valuesProvider) {
        String value;
        ArrayList<ChoiceItem> tempList = new ArrayList<>(0);

        // Does this device have the required service?
        if (valuesProvider.getService() == null ||
                !deviceWithStaticData.getDevice().states.containsKey(valuesProvider.getService())) {
            return tempList;
        }

        if (deviceWithStaticData.getDevice().states.get(valuesProvider.getService()) == null) {
            return tempList;
        }

        Map<String, HttpDeviceState> service = deviceWithStaticData.getDevice().states.get(valuesProvider.getService());
        if (service.containsKey(valuesProvider.getVariable()) && service.get(valuesProvider.getVariable()) != null) {
            value = service.get(valuesProvider.getVariable()).value;
        }
        else {
            return tempList;
        }

        // Parse string, still has seperators.
        while (value.contains(valuesProvider.getSeparator())) {
            // Grab first value.
            ChoiceItem choiceItem = new ChoiceItem();
            choiceItem.setKey(value.substring(0, value.indexOf(valuesProvider.getSeparator())));

            // Clear the first value.
            value = value.substring(value.indexOf(valuesProvider.getSeparator()) + 1);

            // Are there more values after the label?
            if (value.contains(valuesProvider.getSeparator())) {
                choiceItem.setLabel(value.substring(0, value.indexOf(valuesProvider.getSeparator())));
                // Clear the second value.
                value = value.substring(value.indexOf(valuesProvider.getSeparator()) + 1);
            }
            else {
                // If not, the rest is the label.
                choiceItem.setLabel(value);
            }
            tempList.add(choiceItem);
        }

        return tempList;
    }

    // Common reference data strings, prefix and suffix, for actions.
    public static String resolveText(Text reference, Context context) {

        if (reference != null)
            return resolveLocalized(reference.getText(), reference.getLangTag(), context);
        else
            return "";
    }

    public static String resolvePrefix(Prefix reference, Context context) {

        if (reference != null)
            return resolveLocalized(reference.getText(), reference.getLangTag(), context);
        else
            return "";
    }

    public static String resolveSuffix(Suffix reference, Context context) {

        if (reference != null)
            return resolveLocalized(reference.getText(), reference.getLangTag(), context);
        else
            return "";
    }

    private static String resolveLocalized(String text, String langTag, Context context) {
        if (text == null)
            return "";

        // A langTag that names a string resource replaces the given text; an unknown tag keeps the
        // text.
        if (langTag != null && langTag.length() > 0) {
            int stringId = AppUtils.getResourceId(langTag, R.string.class);
            if (stringId > 0)
                text = context.getString(stringId);
        }
        return text;
    }

}
