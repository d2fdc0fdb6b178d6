/*
 * Domain model for a product that aggregates devices. It has no state of its own and holds lists
 * of direct child sensors and groups, both empty until the mapper links children to parents.
 */
package com.lordemex.domain.Pella.controllers.models;

import com.lordemex.data.service.pella.models.PellaDeviceType;
import com.lordemex.domain.Pella.controllers.models.Properties.BlindState;
import com.lordemex.domain.Pella.controllers.models.Properties.LockState;
import com.lordemex.domain.Pella.controllers.models.Properties.SecurityState;

import java.util.ArrayList;
import java.util.List;

public class PellaProduct extends PellaDomainDevice {

    /**
     * Mutable and returned without copying, so the mapper appends to them in place.
     */
    private final List<PellaGroup> groups = new ArrayList<>();
    private final List<PellaSensor> sensors = new ArrayList<>();

    public PellaProduct(String id, String name, String parentId,
                        PellaDeviceType type, PellaDeviceSubtype subtype) {
        super(id, name, parentId, type, subtype);
    }

    public List<PellaSensor> getSensors() {
        return sensors;
    }

    public List<PellaGroup> getGroups() {
        return groups;
    }

    /**
     * A product has no sensor state of its own, so all three state getters return null.
     */
    @Override public SecurityState getSecurityState() {
        return null;
    }

    @Override public LockState getLockState() {
        return null;
    }

    @Override public BlindState getBlindState() {
        return null;
    }

    /**
     * Compares the child lists too, so a product's equality and hash change as children are added.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PellaProduct that = (PellaProduct)o;

        if (!groups.equals(that.groups)) return false;
        return sensors.equals(that.sensors);
    }

    @Override public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + groups.hashCode();
        result = 31 * result + sensors.hashCode();
        return result;
    }
}
