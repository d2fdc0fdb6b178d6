/*
 * Holds a flat, immutable copy of a service's short description, ten strings and one int
 * permission, so it can travel in a Parcel. It supplies value-based equals and hashCode so two
 * copies of the same description compare equal. ParcelableService embeds it and relies on these
 * methods for its own equality.
 */
package com.prilenia.ui8.services.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.services.list.ShortDescription;

public class ParcelableShortDescription implements Parcelable {

    public final String description;
    public final int servicePermission;
    public final String serviceRightIcon;
    public final String pkService;
    public final String name;
    public final String image;
    public final String servicePromoIcon;
    public final String serviceHeaderIcon;
    public final String shortDetail;
    public final String allowedCountries;
    public final String serviceLeftIcon;

    /**
     * Copies each field one to one from the list model, with the source field pKService landing in
     * pkService; strings are taken as references and may be null.
     */
    public ParcelableShortDescription(ShortDescription serviceShortDescription) {
        this.description = serviceShortDescription.description;
        this.servicePermission = serviceShortDescription.servicePermission;
        this.serviceRightIcon = serviceShortDescription.serviceRightIcon;
        this.pkService = serviceShortDescription.pKService;
        this.name = serviceShortDescription.name;
        this.image = serviceShortDescription.image;
        this.servicePromoIcon = serviceShortDescription.servicePromoIcon;
        this.serviceHeaderIcon = serviceShortDescription.serviceHeaderIcon;
        this.shortDetail = serviceShortDescription.shortDetail;
        this.allowedCountries = serviceShortDescription.allowedCountries;
        this.serviceLeftIcon = serviceShortDescription.serviceLeftIcon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ParcelableShortDescription that = (ParcelableShortDescription) o;

        // Compares the int first, then each string with a null-safe check: two nulls match, but a
        // null against a value does not.
        if (servicePermission != that.servicePermission) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (serviceRightIcon != null ? !serviceRightIcon.equals(that.serviceRightIcon) : that.serviceRightIcon != null)
            return false;
        if (pkService != null ? !pkService.equals(that.pkService) : that.pkService != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (servicePromoIcon != null ? !servicePromoIcon.equals(that.servicePromoIcon) : that.servicePromoIcon != null)
            return false;
        if (serviceHeaderIcon != null ? !serviceHeaderIcon.equals(that.serviceHeaderIcon) : that.serviceHeaderIcon != null)
            return false;
        if (shortDetail != null ? !shortDetail.equals(that.shortDetail) : that.shortDetail != null)
            return false;
        if (allowedCountries != null ? !allowedCountries.equals(that.allowedCountries) : that.allowedCountries != null)
            return false;
        // The last field returns its comparison directly, so equality holds only when all eleven
        // fields matched.
        return serviceLeftIcon != null ? serviceLeftIcon.equals(that.serviceLeftIcon) : that.serviceLeftIcon == null;

    }

    @Override
    public int hashCode() {
        // Uses the same eleven fields as equals, combined with the multiply-by-31 chain and 0 for
        // a null string, so equal objects always hash alike; any change to the field set in one
        // method needs the same change in the other.
        int result = description != null ? description.hashCode() : 0;
        result = 31 * result + servicePermission;
        result = 31 * result + (serviceRightIcon != null ? serviceRightIcon.hashCode() : 0);
        result = 31 * result + (pkService != null ? pkService.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (servicePromoIcon != null ? servicePromoIcon.hashCode() : 0);
        result = 31 * result + (serviceHeaderIcon != null ? serviceHeaderIcon.hashCode() : 0);
        result = 31 * result + (shortDetail != null ? shortDetail.hashCode() : 0);
        result = 31 * result + (allowedCountries != null ? allowedCountries.hashCode() : 0);
        result = 31 * result + (serviceLeftIcon != null ? serviceLeftIcon.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special contents are written, so the flag set is empty.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: the Parcel constructor reads the same eleven values in
        // exactly this sequence, with the int in second place. writeString accepts null, and
        // readString returns it as null.
        dest.writeString(this.description);
        dest.writeInt(this.servicePermission);
        dest.writeString(this.serviceRightIcon);
        dest.writeString(this.pkService);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.servicePromoIcon);
        dest.writeString(this.serviceHeaderIcon);
        dest.writeString(this.shortDetail);
        dest.writeString(this.allowedCountries);
        dest.writeString(this.serviceLeftIcon);
    }

    /**
     * Reached through CREATOR when unmarshalling; every field is final, so each one must be
     * assigned here.
     */
    protected ParcelableShortDescription(Parcel in) {
        this.description = in.readString();
        this.servicePermission = in.readInt();
        this.serviceRightIcon = in.readString();
        this.pkService = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.servicePromoIcon = in.readString();
        this.serviceHeaderIcon = in.readString();
        this.shortDetail = in.readString();
        this.allowedCountries = in.readString();
        this.serviceLeftIcon = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates an
     * empty array of the given size.
     */
    public static final Creator<ParcelableShortDescription> CREATOR = new Creator<ParcelableShortDescription>() {
        @Override
        public ParcelableShortDescription createFromParcel(Parcel source) {
            return new ParcelableShortDescription(source);
        }

        @Override
        public ParcelableShortDescription[] newArray(int size) {
            return new ParcelableShortDescription[size];
        }
    };
}
