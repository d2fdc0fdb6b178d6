/*
 * Holds the UPnP action name and service id shared by scene actions and scene commands, and writes
 * them to a Parcel first so subclasses append their own fields after. Being abstract, it has no
 * CREATOR: each subclass supplies one and calls super(in) before reading its own fields. equals
 * and hashCode cover only action and serviceId.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.command;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The UPnP action and service a scene command of the static data calls.
 */
public abstract class SceneBaseCommand implements Parcelable {

    public final String action;
    public final String serviceId;

    protected SceneBaseCommand(String action, String serviceId) {
        this.action = action;
        this.serviceId = serviceId;
    }

    /**
     * Reads action before serviceId, the order writeToParcel writes them.
     */
    protected SceneBaseCommand(Parcel in) {
        this.action = in.readString();
        this.serviceId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeString(serviceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof accepts any subclass, so extra subclass fields are ignored unless that
        // subclass overrides equals, as SceneCommand does.
        if (!(o instanceof SceneBaseCommand)) return false;
        SceneBaseCommand that = (SceneBaseCommand) o;
        return (action != null ? action.equals(that.action) : that.action == null)
                && (serviceId != null ? serviceId.equals(that.serviceId) : that.serviceId == null);
    }

    @Override
    public int hashCode() {
        int result = action != null ? action.hashCode() : 0;
        return 31 * result + (serviceId != null ? serviceId.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SceneBaseCommand{action='" + action + "', serviceId='" + serviceId + "'}";
    }
}
