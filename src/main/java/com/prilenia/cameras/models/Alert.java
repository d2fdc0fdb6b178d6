/*
 * Holds the identifiers, storage location, type, thumbnail and local date of one camera alert, and
 * lets it pass between Android components as a Parcelable. Fields are public and can also be set
 * through fluent setters that return the same instance, so calls can be chained. writeToParcel and
 * the Parcel constructor must use the same field order, and that order differs from the
 * declaration order.
 */
package com.prilenia.cameras.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Alert implements Parcelable {
    public String pkEvent;
    public String pkDevice;
    public String pkStore;
    public String storageUUID;
    public String storageKey;
    public String storageServer;
    public int alertType;
    public String thumbnail;
    public String publicKey;
    public String localdate;

    public Alert() {

    }

    public Alert setAlertType(int alertType) {
        this.alertType = alertType;
        return this;
    }

    public Alert setLocaldate(String localdate) {
        this.localdate = localdate;
        return this;
    }

    public Alert setPkDevice(String pkDevice) {
        this.pkDevice = pkDevice;
        return this;
    }

    public Alert setPkEvent(String pkEvent) {
        this.pkEvent = pkEvent;
        return this;
    }

    public Alert setPkStore(String pkStore) {
        this.pkStore = pkStore;
        return this;
    }

    public Alert setPublicKey(String publicKey) {
        this.publicKey = publicKey;
        return this;
    }

    public Alert setStorageKey(String storageKey) {
        this.storageKey = storageKey;
        return this;
    }

    public Alert setStorageServer(String storageServer) {
        this.storageServer = storageServer;
        return this;
    }

    public Alert setStorageUUID(String storageUUID) {
        this.storageUUID = storageUUID;
        return this;
    }

    public Alert setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
        return this;
    }


    /**
     * Android uses CREATOR to rebuild Alert objects from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Alert> CREATOR = new Parcelable.Creator<Alert>() {
        public Alert createFromParcel(Parcel in) {
            return new Alert(in);
        }

        public Alert[] newArray(int size) {
            return new Alert[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is alertType, pkEvent, pkDevice, storageServer, pkStore, publicKey,
        // storageKey, storageUUID, thumbnail, localdate. Adding or moving a field here needs the
        // same change in the Parcel constructor, or values land in the wrong fields.
        out.writeInt(alertType);
        out.writeString(pkEvent);
        out.writeString(pkDevice);
        out.writeString(storageServer);
        out.writeString(pkStore);
        out.writeString(publicKey);
        out.writeString(storageKey);
        out.writeString(storageUUID);
        out.writeString(thumbnail);
        out.writeString(localdate);
    }

    public Alert(Parcel in) {
        // Reads back in exactly the order writeToParcel wrote; a null string written with
        // writeString comes back as null.
        alertType = in.readInt();
        pkEvent = in.readString();
        pkDevice = in.readString();
        storageServer = in.readString();
        pkStore = in.readString();
        publicKey = in.readString();
        storageKey = in.readString();
        storageUUID = in.readString();
        thumbnail = in.readString();
        localdate = in.readString();
    }
}
