/*
 * Domain model for a group of sensors. It holds one optional state, captured when the group is
 * mapped, and a list of member sensors that the mapper fills later when linking children to
 * parents.
 */
package com.lordemex.domain.Pella.controllers.models;

import com.lordemex.data.service.pella.models.PellaDeviceType;
import com.lordemex.domain.Pella.controllers.models.Properties.BlindState;
import com.lordemex.domain.Pella.controllers.models.Properties.LockState;
import com.lordemex.domain.Pella.controllers.models.Properties.SecurityState;
import com.lordemex.domain.Pella.controllers.models.Properties.SensorState;

import java.util.ArrayList;
import java.util.List;

public class PellaGroup extends PellaDomainDevice {

    /**
     * Mutable and returned directly. The mapper appends members here, and each run of the linking
     * step adds them again.
     */
    private final List<PellaSensor> sensors = new ArrayList<>();

    private final SensorState sensorState;

    public PellaGroup(String id, String name, String parentId, PellaDeviceType type,
                      PellaDeviceSubtype subtype, SensorState sensorState) {
        super(id, name, parentId, type, subtype);
        this.sensorState = sensorState;
    }

    public List<PellaSensor> getSensors() {
        return sensors;
    }

    /**
     * Each getter casts the single stored state to the matching kind, so at most one of the three
     * returns non-null.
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

    /**
     * Includes the member list, so equality and hash change once sensors are added; don't key hash
     * collections on a group before linking.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PellaGroup group = (PellaGroup)o;

        if (!sensors.equals(group.sensors)) return false;
        return sensorState != null ? sensorState.equals(group.sensorState) : group.sensorState == null;
    }

    @Override public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + sensors.hashCode();
        result = 31 * result + (sensorState != null ? sensorState.hashCode() : 0);
        return result;
    }
}
