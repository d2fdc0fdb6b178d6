/*
 * Value holder with final fields that pairs a service identifier and a variable name with a map
 * from state keys to StateData. The *Configs classes in this package build their static entries
 * from it. Equality, hashing and the text form all cover the three fields.
 */
package com.prilenia.ui8.control.factory.items;

import java.util.Map;

public final class DeviceConfig {
    /**
     * Each argument is checked for null before it is assigned, so a null service, variable or
     * states throws at construction and the getters never return null. The map reference is stored
     * as passed.
     */
    public DeviceConfig(String service, String variable, Map<String, com.prilenia.ui8.control.factory.items.StateData> states) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "service");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable, "variable");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(states, "states");
        this.service = service;
        this.variable = variable;
        this.states = states;
    }

    public final String getService() {
        return this.service;
    }

    public final Map<String, com.prilenia.ui8.control.factory.items.StateData> getStates() {
        return this.states;
    }

    public final String getVariable() {
        return this.variable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceConfig)) {
            return false;
        }
        DeviceConfig deviceConfig = (DeviceConfig)o;
        // Fields are compared in the order service, variable, states. The map comparison uses the
        // map's own equals, which applies StateData.equals to each value.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.service, deviceConfig.service)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.variable, deviceConfig.variable)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.states, deviceConfig.states);
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with multiplier 31: with hashes s, v and m the result is
        // (s*31 + v)*31 + m, in int arithmetic that may wrap. Equal configs give equal hashes
        // because equals compares the same three fields.
        return ((this.service.hashCode() * 31 + this.variable.hashCode()) * 31 + this.states.hashCode());
    }

    @Override
    public String toString() {
        return "DeviceConfig(service=" + this.service + ", variable=" + this.variable + ", states=" + this.states + ')';
    }

    private final String service;

    private final String variable;

    private final Map<String, com.prilenia.ui8.control.factory.items.StateData> states;
}
