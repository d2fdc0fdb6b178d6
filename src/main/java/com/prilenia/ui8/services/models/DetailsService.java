/*
 * Parcelable snapshot of a Service, so it can be passed through a Bundle or Intent. It copies the
 * name, id and billing permission, and wraps the nested short and long descriptions in their
 * parcelable counterparts. A null description stays null. equals and hashCode cover all five
 * fields, and the descriptions are compared by their own equals. writeToParcel and the Parcel
 * constructor must keep the same field order, or every field after a mismatch is read from the
 * wrong bytes.
 */
package com.prilenia.ui8.services.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.lordemex.data.service.mios.models.services.list.Service;

public class DetailsService implements Parcelable {
    /**
     * Android looks up this static field to rebuild instances from a Parcel; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<DetailsService> CREATOR = new Creator<DetailsService>() {
        @Override
        public DetailsService createFromParcel(Parcel in) {
            return new DetailsService(in);
        }

        @Override
        public DetailsService[] newArray(int size) {
            return new DetailsService[size];
        }
    };
    public final String serviceName;
    public final long serviceId;
    public final int billingPlanPermission;
    public final ServiceShortDescription shortDescription;
    public final ParcelableLongDescription longDescription;

    /**
     * service must not be null, but its shortDescription and longDescription may be; each one is
     * wrapped only when present.
     */
    public DetailsService(@NonNull final Service service) {
        this.serviceName = service.mspServiceName;
        this.serviceId = service.mspServiceId;
        this.billingPlanPermission = service.billingPlanPermission;
        this.shortDescription = service.shortDescription == null ? null : new ServiceShortDescription(service.shortDescription);
        this.longDescription = service.longDescription == null ? null : new ParcelableLongDescription(service.longDescription);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DetailsService that = (DetailsService) o;

        // Primitive fields are compared first because they are cheap; the nullable fields then
        // treat two nulls as equal and null versus non-null as different.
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
        // Folds the 64-bit id into 32 bits by XORing its high and low halves. For example, id 5
        // gives 5 ^ 0 = 5, while id 4294967296 (2^32) gives 2^32 ^ 1, which casts to 1.
        result = 31 * result + (int) (serviceId ^ (serviceId >>> 32));
        result = 31 * result + billingPlanPermission;
        result = 31 * result + (shortDescription != null ? shortDescription.hashCode() : 0);
        result = 31 * result + (longDescription != null ? longDescription.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serviceName);
        dest.writeLong(this.serviceId);
        dest.writeInt(this.billingPlanPermission);
        // writeParcelable writes the class name before the data and also accepts null, which lets
        // readParcelable restore either an object or null.
        dest.writeParcelable(this.shortDescription, flags);
        dest.writeParcelable(this.longDescription, flags);
    }

    /**
     * Must read in exactly the written order: string, long, int, then the two parcelables. The
     * class loaders let readParcelable resolve each stored class name.
     */
    protected DetailsService(Parcel in) {
        this.serviceName = in.readString();
        this.serviceId = in.readLong();
        this.billingPlanPermission = in.readInt();
        this.shortDescription = in.readParcelable(ServiceShortDescription.class.getClassLoader());
        this.longDescription = in.readParcelable(ParcelableLongDescription.class.getClassLoader());
    }
}
