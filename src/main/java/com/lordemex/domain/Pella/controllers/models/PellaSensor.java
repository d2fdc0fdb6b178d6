/*
 * Domain model for a single sensor device. It holds one optional state object plus three flags for
 * battery, tampering and alerts, all fixed at construction from values the mapper extracts.
 */
package com.lordemex.domain.Pella.controllers.models;

import com.lordemex.data.service.pella.models.PellaDeviceType;
import com.lordemex.domain.Pella.controllers.models.Properties.BlindState;
import com.lordemex.domain.Pella.controllers.models.Properties.LockState;
import com.lordemex.domain.Pella.controllers.models.Properties.SecurityState;
import com.lordemex.domain.Pella.controllers.models.Properties.SensorState;

public class PellaSensor extends PellaDomainDevice {

    /**
     * Holds a security, lock or blind state, or null when the device reported none of the required
     * key sets.
     */
    private final SensorState sensorState;

    /**
     * False when the battery alarm key is present and true, and also when the key is absent, since
     * the mapper treats a missing alarm as raised.
     */
    private final boolean isBatteryFull;
    private final boolean isTampered;
    private final boolean areAlertsEnabled;

    public PellaSensor(String id, String name, String parentId, PellaDeviceType type,
                       PellaDeviceSubtype subtype, SensorState sensorState, boolean isBatteryFull,
                       boolean isTampered, boolean areAlertsEnabled) {
        super(id, name, parentId, type, subtype);
        this.sensorState = sensorState;
        this.isBatteryFull = isBatteryFull;
        this.isTampered = isTampered;
        this.areAlertsEnabled = areAlertsEnabled;
    }

    /**
     * Each getter returns the state cast to its kind only when it is of that kind, so at most one
     * is non-null.
     */
    @Override public SecurityState getSecurityState() {
        return sensorState instanceof SecurityState ? ((SecurityState)sensorState) : null;
    }

    @Override public LockState getLockState() {
        return sensorState instanceof LockState ? ((LockState)sensorState) : null;
    }

    @Override public BlindState getBlindState() {
        return sensorState instanceof BlindState ? ((BlindState)sensorState) : null;
    }

    public boolean isBatteryFull() {
        return isBatteryFull;
    }

    public boolean isTampered() {
        return isTampered;
    }

    public boolean areAlertsEnabled() {
        return areAlertsEnabled;
    }

    /**
     * The battery, tamper and alert flags are neither compared nor hashed, so sensors that differ
     * only in those flags are equal.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PellaSensor that = (PellaSensor)o;

        return sensorState != null ? sensorState.equals(that.sensorState) : that.sensorState == null;
    }

    @Override public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (sensorState != null ? sensorState.hashCode() : 0);
        return result;
    }
}
