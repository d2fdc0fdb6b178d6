/*
 * Abstract base for all mapped devices. It holds immutable identity fields, exposes three optional
 * state kinds that subclasses narrow from one stored state, orders devices by name, and defines
 * value equality on id, parent id, type and name.
 */
package com.lordemex.domain.Pella.controllers.models;

import androidx.annotation.NonNull;

import com.lordemex.data.service.pella.models.PellaDeviceType;
import com.lordemex.domain.Pella.controllers.models.Properties.BlindState;
import com.lordemex.domain.Pella.controllers.models.Properties.LockState;
import com.lordemex.domain.Pella.controllers.models.Properties.SecurityState;

public abstract class PellaDomainDevice implements Comparable<PellaDomainDevice> {

    private final String id;
    private final String parentId;
    private final PellaDeviceType type;
    private final String name;
    private final PellaDeviceSubtype subtype;

    public PellaDomainDevice(String id, String name, String parentId, PellaDeviceType type, PellaDeviceSubtype subtype) {
        this.id = id;
        this.parentId = parentId;
        this.type = type;
        this.name = name;
        this.subtype = subtype;
    }

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public PellaDeviceType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Subclasses return null when the device holds no state of this kind.
     */
    public abstract SecurityState getSecurityState();

    public abstract LockState getLockState();

    public abstract BlindState getBlindState();

    public PellaDeviceSubtype getSubtype() {
        return subtype;
    }

    /**
     * Orders by name alone, ignoring case, so "Door" and "door" compare as 0 even when equals is
     * false; a null name throws.
     */
    @Override public int compareTo(@NonNull PellaDomainDevice another) {
        return getName().compareToIgnoreCase(another.getName());
    }

    /**
     * Subtype is left out, so devices that differ only in subtype are equal. id, parentId and name
     * are dereferenced and must be non-null, which the mapper ensures by defaulting them.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PellaDomainDevice that = (PellaDomainDevice)o;

        if (!id.equals(that.id)) return false;
        if (!parentId.equals(that.parentId)) return false;
        if (type != that.type) return false;
        return name.equals(that.name);
    }

    /**
     * Built from the same four fields as equals, so equal devices hash alike; a null type throws
     * here.
     */
    @Override public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + parentId.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + name.hashCode();
        return result;
    }

    @Override public String toString() {
        return "PellaDomainDevice{" +
                       "id='" + id + '\'' +
                       ", parentId='" + parentId + '\'' +
                       ", type=" + type +
                       ", name='" + name + '\'' +
                       ", subtype=" + subtype +
                       '}';
    }
}
