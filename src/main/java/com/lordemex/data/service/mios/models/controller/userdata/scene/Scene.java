/*
 * Base for scenes with a fixed id and a changeable name. It gives subclasses parcel writing and
 * reading plus value equality. Subclasses call the protected constructors and supply their own
 * CREATOR. The parcel constructor reads id then name, the order writeToParcel writes them.
 */
package com.lordemex.data.service.mios.models.controller.userdata.scene;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What every controller scene has: its id and name.
 */
public abstract class Scene implements Parcelable {

    public final String id;
    /**
     * Unlike id, name is not final, so renaming a scene changes what equals and hashCode return.
     */
    public String name;

    protected Scene(String id, String name) {
        this.id = id;
        this.name = name;
    }

    protected Scene(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test lets instances of different subclasses compare equal when id and
        // name match.
        if (!(o instanceof Scene)) return false;
        Scene that = (Scene) o;
        return (id != null ? id.equals(that.id) : that.id == null)
                && (name != null ? name.equals(that.name) : that.name == null);
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, so a scene with null id and null name hashes to 0.
        int result = id != null ? id.hashCode() : 0;
        return 31 * result + (name != null ? name.hashCode() : 0);
    }
}
