/*
 * Holds a ShortDescription's service summary (name, description, image, icons, a permission value
 * and a country string) as an immutable Parcelable. The constructor copies the eleven fields one
 * to one, storing pKService as pkService. writeToParcel emits them in a fixed order that the
 * protected Parcel constructor reads back. equals and hashCode treat two instances as equal only
 * when every field matches. All fields are strings except servicePermission, which is an int.
 */
package com.prilenia.ui8.services.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lordemex.data.service.mios.models.services.list.ShortDescription;

public class ServiceShortDescription implements Parcelable {

    public final String description;
    /**
     * Primitive int, so unlike the string fields it can never be null; it is compared with != and
     * added to the hash directly.
     */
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

    public ServiceShortDescription(ShortDescription shortDescription) {
        this.description = shortDescription.description;
        this.servicePermission = shortDescription.servicePermission;
        this.serviceRightIcon = shortDescription.serviceRightIcon;
        this.pkService = shortDescription.pKService;
        this.name = shortDescription.name;
        this.image = shortDescription.image;
        this.servicePromoIcon = shortDescription.servicePromoIcon;
        this.serviceHeaderIcon = shortDescription.serviceHeaderIcon;
        this.shortDetail = shortDescription.shortDetail;
        this.allowedCountries = shortDescription.allowedCountries;
        this.serviceLeftIcon = shortDescription.serviceLeftIcon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a subclass instance never equals an instance of this class.
        if (o == null || ServiceShortDescription.class != o.getClass()) return false;

        ServiceShortDescription that = (ServiceShortDescription) o;

        // The primitive has no null case, so a plain inequality check is enough before the
        // null-aware string comparisons.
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
        return serviceLeftIcon != null ? serviceLeftIcon.equals(that.serviceLeftIcon) : that.serviceLeftIcon == null;

    }

    @Override
    public int hashCode() {
        int result = description != null ? description.hashCode() : 0;
        // The int is added as is rather than hashed. For example, a null description gives 0,
        // servicePermission 3 gives 31*0+3 = 3, and a null serviceRightIcon then gives 31*3+0 =
        // 93. Later multiplications may overflow and wrap, which still yields a valid hash.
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout; the reading constructor must use the same
        // sequence, with readInt at exactly the second position to match this writeInt.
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
     * Reads mirror writeToParcel one for one. Swapping two readString calls would silently
     * exchange those fields rather than fail, because every string is read the same way.
     */
    protected ServiceShortDescription(Parcel in) {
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
     * Parcel consumers rebuild instances through this CREATOR, and newArray supplies typed arrays
     * of the requested size.
     */
    public static final Parcelable.Creator<ServiceShortDescription> CREATOR = new Parcelable.Creator<ServiceShortDescription>() {
        @Override
        public ServiceShortDescription createFromParcel(Parcel source) {
            return new ServiceShortDescription(source);
        }

        @Override
        public ServiceShortDescription[] newArray(int size) {
            return new ServiceShortDescription[size];
        }
    };
}
