/*
 * Turns thermostat actions into per-service device commands and reconciles them. dispatchActions
 * splits one action's arguments into separate mode and setpoint actions on a component.
 * reconcileModeActions edits a map of actions keyed by identifier so that setpoints and mode
 * agree. It adds a combined VeraConnect action when setpoints have no mode, and folds setpoint
 * values into the mode action. Single-argument leftovers are then dropped. The helpers share
 * findParam, which looks up arguments by exact name.
 */
package com.prilenia.actionbuilder;

import android.text.TextUtils;

import com.prilenia.devices.components.DeviceTypeComponent;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;
import com.lordemex.domain.util.DeviceConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ThermostatModeActions {

    /**
     * Each argument may produce one sub-action, so two NewModeTarget arguments add two mode
     * actions. Names are matched here ignoring case, but the builders look them up by exact name.
     * A setpoint argument spelled in another case therefore finds nothing and adds no action.
     */
    static void dispatchActions(final DeviceTypeComponent component,
                                final HttpActionData action) {
        for (final ActionParam actionParam : action.getArguments()) {
            String paramName = actionParam.name;
            if (paramName.equalsIgnoreCase("NewModeTarget")) {
                // The mode action is added even when it has no value, unlike the setpoint actions,
                // which are skipped when empty.
                component.addAction(buildModeAction(action));
            } else if (paramName.equalsIgnoreCase("NewHeatSetpoint")) {
                addActionIfPresent(component,
                                   buildSetpointAction(action, "urn:upnp-org:serviceId:TemperatureSetpoint1_Heat", paramName));
            } else if (paramName.equalsIgnoreCase("NewCoolSetpoint")) {
                addActionIfPresent(component,
                                   buildSetpointAction(action, "urn:upnp-org:serviceId:TemperatureSetpoint1_Cool", paramName));
            } else if (paramName.equalsIgnoreCase("NewCurrentSetpoint")) {
                // The service comes from the first NewModeTarget argument of the same action, not
                // from this argument.
                addActionIfPresent(component,
                                   buildSetpointAction(action, resolveSetpointService(action.getArguments()), paramName));
            }
        }
    }

    /**
     * AutoChangeOver becomes SetModeAndSetpoint on the VeraConnect service, carrying empty heat
     * and cool placeholders. mergeSetpoints later replaces them with real values. Any other mode
     * becomes a plain SetModeTarget.
     */
    private static HttpActionData buildModeAction(final HttpActionData baseAction) {
        HttpActionData modeAction = new HttpActionData();
        modeAction.setDeviceId(baseAction.getDeviceId());
        final List<ActionParam> params = new ArrayList<>();
        final ActionParam modeParam = findParam(baseAction, "NewModeTarget");
        String modeValue = null;
        if (modeParam != null) {
            modeValue = modeParam.value;
            params.add(modeParam);
        }
        // The comparison is null-safe and case-sensitive, so a missing mode argument or
        // "autochangeover" takes the SetModeTarget branch.
        if (TextUtils.equals(modeValue, "AutoChangeOver")) {
            modeAction.setAction("SetModeAndSetpoint");
            modeAction.setService("urn:micasaverde-com:serviceId:VeraConnectWWN1");
            // add empty params...need to override values
            params.add(new ActionParam("NewHeatSetpoint", ""));
            params.add(new ActionParam("NewCoolSetpoint", ""));
        } else {
            modeAction.setAction("SetModeTarget");
            modeAction.setService("urn:upnp-org:serviceId:HVAC_UserOperatingMode1");
        }
        // The identifier is the same constant that reconcileModeActions uses as the key for the
        // mode action.
        modeAction.setIdentifier(DeviceConstants.MODE_TARGET_ACTION);
        modeAction.setArguments(params);
        return modeAction;
    }

    /**
     * Returns the first argument whose name matches exactly (case-sensitive), or null.
     */
    private static ActionParam findParam(final HttpActionData action,
                                         final String name) {
        for (final ActionParam actionParam : action.getArguments()) {
            if (actionParam.name.equals(name)) {
                return actionParam;
            }
        }
        return null;
    }

    /**
     * Returns null when the named argument is missing or its value is null or empty. For example,
     * NewHeatSetpoint "21" becomes SetCurrentSetpoint on the given service with the single
     * argument NewHeatSetpoint=21.
     */
    private static HttpActionData buildSetpointAction(final HttpActionData baseAction,
                                                      final String service,
                                                      final String paramName) {
        final ActionParam actionParam = findParam(baseAction, paramName);
        String setpointValue = null;
        if (actionParam != null) {
            setpointValue = actionParam.value;
        }
        if (!TextUtils.isEmpty(setpointValue)) {
            final HttpActionData setpointAction = new HttpActionData();
            setpointAction.setDeviceId(baseAction.getDeviceId());
            setpointAction.setAction("SetCurrentSetpoint");
            setpointAction.setService(service);
            final List<ActionParam> params = new ArrayList<>();
            params.add(new ActionParam(paramName, setpointValue));
            setpointAction.setArguments(params);
            return setpointAction;
        }
        return null;
    }

    public static void reconcileModeActions(final DeviceTypeComponent component,
                                            final HashMap<String, HttpActionData> actionMap) {
        // if have a setpoint, make sure that there's mode for that setpoint
        boolean hasHeatSetpoint = actionMap.containsKey(DeviceConstants.HEAT_SETPOINT_ACTION);
        boolean hasCoolSetpoint = actionMap.containsKey(DeviceConstants.COOL_SETPOINT_ACTION);
        boolean missingMode = !actionMap.containsKey(DeviceConstants.MODE_TARGET_ACTION);
        // Every argument of every action in the map is pooled, so the new action carries all
        // setpoint values together. For example, a map holding only the heat setpoint action gains
        // a VeraConnect action with that action's NewHeatSetpoint argument.
        if ((hasHeatSetpoint || hasCoolSetpoint) && missingMode) {
            List<ActionParam> params = new ArrayList<>();
            for (String key : actionMap.keySet()) {
                params.addAll(actionMap.get(key).getArguments());
            }
            final HttpActionData veraConnectAction = new HttpActionData();
            veraConnectAction.setDeviceId(component.getDeviceWithStaticData().getDevice().idPK);
            veraConnectAction.setAction("SetModeAndSetpoint");
            veraConnectAction.setService("urn:micasaverde-com:serviceId:VeraConnectWWN1");
            veraConnectAction.setArguments(params);
            // The new action is stored under its own service and action identifier, not under
            // MODE_TARGET_ACTION.
            actionMap.put(HttpActionData.buildIdentifier(veraConnectAction.getService(), veraConnectAction.getAction()),
                          veraConnectAction);
        }
        // if we have a mode, but a setpoint that is in conflict, we need to remove the conflicting setpoint
        // we do this by merging the setpoint in with the veraconnect action
        if (actionMap.size() > 1) {
            // Without a mode entry, nothing in this block runs, so the setpoint actions stay as
            // they are.
            final HttpActionData modeAction = actionMap.get(DeviceConstants.MODE_TARGET_ACTION);
            if (modeAction != null) {
                // Any other action with several arguments counts as the conflict; with more than one
                // such action, HashMap order decides which one.
                String conflictingAction = findMultiArgKey(actionMap);
                if (conflictingAction == null) {
                    // no conflict, just merge the setpoint value with the mode
                    mergeSetpoints(actionMap, modeAction);
                } else {
                    // The conflicting action is removed only when both actions have a
                    // NewModeTarget value and the two differ, ignoring case. For example, HeatOn
                    // against CoolOn removes the conflict and merges. When either value is missing
                    // or they agree, the map is left untouched.
                    ActionParam actionParam = findParam(modeAction, "NewModeTarget");
                    String modeParam = null;
                    String conflictParam = null;
                    if (actionParam != null) {
                        modeParam = actionParam.value;
                    }
                    HttpActionData conflictAction = actionMap.get(conflictingAction);
                    if (conflictAction != null) {
                        actionParam = findParam(conflictAction, "NewModeTarget");
                        if (actionParam != null) {
                            conflictParam = actionParam.value;
                        }
                    }
                    if (modeParam != null
                            && conflictParam != null
                            && !modeParam.equalsIgnoreCase(conflictParam)) {
                        actionMap.remove(conflictingAction);
                        mergeSetpoints(actionMap, modeAction);
                    }
                }
            }
        }
    }

    // if this function is called, we have a mode action that needs to absorb the setpoint change
    private static void mergeSetpoints(final HashMap<String, HttpActionData> actionMap,
                                       final HttpActionData modeAction) {
        // New arguments go into the list returned by modeAction.getArguments().
        boolean isSetpointUpdate = false;
        List<ActionParam> params = modeAction.getArguments();
        String coolSetpoint = null;
        String heatSetpoint = null;
        ActionParam actionParam = findParam(modeAction, "NewModeTarget");
        String modeValue = "";
        if (actionParam != null) {
            modeValue = actionParam.value;
        }
        // AutoChangeOver needs both a heat and a cool value. Other modes take a single
        // NewCurrentSetpoint. The finders only return heat for HeatOn and cool for CoolOn, so at
        // most one of the two can be found.
        boolean veraConnectAction = "AutoChangeOver".equalsIgnoreCase(modeValue);
        heatSetpoint = findHeatSetpoint(actionMap, modeValue);
        coolSetpoint = findCoolSetpoint(actionMap, modeValue);
        if (veraConnectAction) {
            if (coolSetpoint != null && heatSetpoint != null) {
                // The placeholders from buildModeAction are removed first, so each setpoint
                // appears once with its real value.
                params.remove(findParam(modeAction, "NewCoolSetpoint"));
                params.remove(findParam(modeAction, "NewHeatSetpoint"));
                params.add(new ActionParam("NewCoolSetpoint", coolSetpoint));
                params.add(new ActionParam("NewHeatSetpoint", heatSetpoint));
                isSetpointUpdate = true;
            }
        } else {
            if (heatSetpoint != null) {
                // For example, mode HeatOn with a heat action holding NewHeatSetpoint "20" gains
                // NewCurrentSetpoint=20.
                params.add(new ActionParam("NewCurrentSetpoint", heatSetpoint));
                isSetpointUpdate = true;
            } else if (coolSetpoint != null) {
                params.add(new ActionParam("NewCurrentSetpoint", coolSetpoint));
                isSetpointUpdate = true;
            }
        }
        // The service and action change only when a value was merged; otherwise the mode action
        // keeps its original command.
        if (isSetpointUpdate) {
            modeAction.setService("urn:micasaverde-com:serviceId:VeraConnectWWN1");
            modeAction.setAction("SetModeAndSetpoint");
        }
        // This runs whether or not a value was merged. Every other single-argument action is
        // dropped, including a setpoint that did not fit the mode, such as a cool setpoint under
        // HeatOn.
        removeSingleArgActions(actionMap, modeAction);
    }

    /**
     * Returns a cool value only for AutoChangeOver or CoolOn. It reads the cool SetCurrentSetpoint
     * action, preferring NewCoolSetpoint and falling back to NewCurrentSetpoint; otherwise it
     * returns null.
     */
    private static String findCoolSetpoint(final HashMap<String, HttpActionData> actionMap,
                                           final String modeValue) {
        String coolSetpoint = null;
        if ("AutoChangeOver".equalsIgnoreCase(modeValue)
                || "CoolOn".equalsIgnoreCase(modeValue)) {
            String coolFullKey = HttpActionData.buildIdentifier("urn:upnp-org:serviceId:TemperatureSetpoint1_Cool",
                                                                "SetCurrentSetpoint");
            final HttpActionData coolAction = actionMap.get(coolFullKey);
            if (coolAction != null) {
                ActionParam actionParam = findParam(coolAction, "NewCoolSetpoint");
                if (actionParam != null) {
                    coolSetpoint = actionParam.value;
                }
                if (coolSetpoint == null) {
                    actionParam = findParam(coolAction, "NewCurrentSetpoint");
                    if (actionParam != null) {
                        coolSetpoint = actionParam.value;
                    }
                }
            }
        }
        return coolSetpoint;
    }

    /**
     * Mirrors findCoolSetpoint for heat: only AutoChangeOver or HeatOn, preferring NewHeatSetpoint
     * and then NewCurrentSetpoint.
     */
    private static String findHeatSetpoint(final HashMap<String, HttpActionData> actionMap,
                                           final String modeValue) {
        String heatSetpoint = null;
        if ("AutoChangeOver".equalsIgnoreCase(modeValue) || "HeatOn".equalsIgnoreCase(modeValue)) {
            final String heatFullKey = HttpActionData.buildIdentifier("urn:upnp-org:serviceId:TemperatureSetpoint1_Heat",
                                                                      "SetCurrentSetpoint");
            HttpActionData heatAction = actionMap.get(heatFullKey);
            ActionParam heatParam;
            if (heatAction != null) {
                heatParam = findParam(heatAction, "NewHeatSetpoint");
                if (heatParam != null) {
                    heatSetpoint = heatParam.value;
                }
                if (heatSetpoint == null) {
                    heatParam = findParam(heatAction, "NewCurrentSetpoint");
                    if (heatParam != null) {
                        heatSetpoint = heatParam.value;
                    }
                }
            }
        }
        return heatSetpoint;
    }

    /**
     * The iterator's remove is used so entries can be deleted during the loop. Actions with no
     * arguments or with several stay, and so does any action equal to baseAction.
     */
    public static void removeSingleArgActions(final Map<String, HttpActionData> actionMap,
                                              final HttpActionData baseAction) {
        Iterator<Map.Entry<String, HttpActionData>> iterator = actionMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, HttpActionData> entry = iterator.next();
            final HttpActionData action = entry.getValue();
            if (!action.equals(baseAction)
                    && action.getArguments().size() == 1) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns null when every non-mode action has at most one argument.
     */
    private static String findMultiArgKey(final HashMap<String, HttpActionData> actionMap) {
        String conflictingKey = null;
        for (final Map.Entry<String, HttpActionData> entry : actionMap.entrySet()) {
            if (!DeviceConstants.MODE_TARGET_ACTION.equals(entry.getKey())
                    && entry.getValue().getArguments().size() > 1) {
                conflictingKey = entry.getKey();
                break;
            }
        }
        return conflictingKey;
    }

    // cool service unless the first mode target found is something other than CoolOn
    private static String resolveSetpointService(final Iterable<ActionParam> params) {
        // For example, NewModeTarget "HeatOn" or "AutoChangeOver" gives the heat service, and no
        // mode argument keeps the cool default.
        String setpointService = "urn:upnp-org:serviceId:TemperatureSetpoint1_Cool";
        for (final ActionParam param : params) {
            if (param.name.equals("NewModeTarget")) {
                setpointService = param.value.equalsIgnoreCase("CoolOn")
                        ? "urn:upnp-org:serviceId:TemperatureSetpoint1_Cool"
                        : "urn:upnp-org:serviceId:TemperatureSetpoint1_Heat";
                break;
            }
        }
        return setpointService;
    }

    private static void addActionIfPresent(final DeviceTypeComponent component,
                                           final HttpActionData action) {
        // buildSetpointAction returns null for a missing or empty value, and that case adds
        // nothing.
        if (action != null) {
            component.addAction(action);
        }
    }

}
