/*
 * Decides whether a list of command parameter items and a list of action parameters describe the
 * same call. They match when both lists are null, or when they have equal sizes, every item name
 * appears among the action parameters, and every item that has a value equals that parameter's
 * value, ignoring case.
 */
package com.prilenia.actionbuilder;

import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;

import java.util.List;

public class ActionParamMatcher {

    private List<ControlStateCommandParametersItem> parameters;
    private List<ActionParam> actionParams;

    public ActionParamMatcher(final List<ControlStateCommandParametersItem> parameters,
                              final List<ActionParam> actionParams) {
        this.parameters = parameters;
        this.actionParams = actionParams;
    }

    /**
     * Returns the value of the first action parameter whose name matches exactly, or an empty
     * string when none does.
     */
    private String getParamValue(final String name) {
        for (final ActionParam actionParam : actionParams) {
            if (actionParam.name.equals(name)) {
                return actionParam.value;
            }
        }
        return "";
    }

    private boolean hasParam(final String name) {
        for (final ActionParam actionParam : actionParams) {
            if (actionParam.name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public boolean matches() {
        // Both lists null counts as a match, but items absent while action parameters exist does
        // not.
        if (parameters == null && actionParams != null) {
            return false;
        } else if (parameters != null) {
            if (actionParams == null) {
                return false;
            }
            // The size check and the name check together allow duplicates to pass: items named a,
            // a against parameters named a, b have equal sizes and every item name is found, so
            // they match.
            if (parameters.size() != actionParams.size()) {
                return false;
            }
            for (final ControlStateCommandParametersItem item : parameters) {
                if (!hasParam(item.name)) {
                    return false;
                }
            }
            // a parameter without a value matches any argument
            for (final ControlStateCommandParametersItem item : parameters) {
                // An item value of "On" matches a parameter value of "on"; hasParam has already
                // confirmed the name exists, so the empty-string fallback is never the thing
                // compared here.
                if (item.value != null && !item.value.equalsIgnoreCase(getParamValue(item.name))) {
                    return false;
                }
            }
        }
        return true;
    }

}
