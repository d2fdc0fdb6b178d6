/*
 * Wraps a service-list Service as an immutable Parcelable so it can be passed through Android
 * parcels. The constructor copies the name, id and billing permission and wraps each description
 * in its own Parcelable. writeToParcel and the Parcel constructor move the same five fields in the
 * same order. equals and hashCode compare by value, including the nested descriptions.
 */
package com.prilenia.ui8.services.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.services.list.Service;

public class ParcelableService implements Parcelable {

    public final String serviceName;
    public final long serviceId;
    public final int billingPlanPermission;
    public final ParcelableShortDescription shortDescription;
    public final ParcelableLongDescription longDescription;

    public ParcelableService(Service service) {
        this.serviceName = service.mspServiceName;
        this.serviceId = service.mspServiceId;
        this.billingPlanPermission = service.billingPlanPermission;
        // A missing description stays null rather than becoming an empty wrapper; writeParcelable
        // and readParcelable carry that null through a parcel.
        this.shortDescription = service.shortDescription == null ? null : new ParcelableShortDescription(service.shortDescription);
        this.longDescription = service.longDescription == null ? null : new ParcelableLongDescription(service.longDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor field for field;
        // changing one side alone would misread every later value.
        dest.writeString(this.serviceName);
        dest.writeLong(this.serviceId);
        dest.writeInt(this.billingPlanPermission);
        dest.writeParcelable(this.shortDescription, flags);
        dest.writeParcelable(this.longDescription, flags);
    }

    protected ParcelableService(Parcel in) {
        this.serviceName = in.readString();
        this.serviceId = in.readLong();
        this.billingPlanPermission = in.readInt();
        // The class loader of the concrete type is passed so the nested Parcelable's CREATOR can
        // be found while reading.
        this.shortDescription = in.readParcelable(ParcelableShortDescription.class.getClassLoader());
        this.longDescription = in.readParcelable(ParcelableLongDescription.class.getClassLoader());
    }

    public static final Creator<ParcelableService> CREATOR = new Creator<ParcelableService>() {
        @Override
        public ParcelableService createFromParcel(Parcel source) {
            return new ParcelableService(source);
        }

        @Override
        public ParcelableService[] newArray(int size) {
            return new ParcelableService[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;

        ParcelableService that = (ParcelableService) o;

        if (serviceId != that.serviceId) return false;
        if (billingPlanPermission != that.billingPlanPermission) return false;
        if (serviceName != null ? !serviceName.equals(that.serviceName) : that.serviceName != null)
            return false;
        if (shortDescription != null ? !shortDescription.equals(that.shortDescription) : that.shortDescription != null)
            return false;
        return longDescription != null ? longDescription.equals(that.longDescription) : that.longDescription == null;

    }

    @Override
    public int hashCode() {
        int result = serviceName != null ? serviceName.hashCode() : 0;
        // Folds the 64-bit id into an int by XOR of its high and low halves. For id 0x100000002
        // that is 0x100000002 ^ 0x1 = 0x100000003, which casts to 3.
        result = 31 * result + (int) (serviceId ^ (serviceId >>> 32));
        result = 31 * result + billingPlanPermission;
        result = 31 * result + (shortDescription != null ? shortDescription.hashCode() : 0);
        result = 31 * result + (longDescription != null ? longDescription.hashCode() : 0);
        return result;
    }
}
