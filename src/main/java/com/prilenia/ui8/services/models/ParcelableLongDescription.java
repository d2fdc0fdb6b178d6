/*
 * Parcelable copy of a service LongDescription. It holds nine display strings, an optional list of
 * detail items and a plain description, any of which may be null. The constructor converts the
 * source detail list into ParcelableServiceDescriptionListItem objects, and a null list stays
 * null. equals and hashCode cover all eleven fields, and the list is compared element by element
 * in order. The parcel layout is nine strings, a typed list, then one string, and the reading
 * constructor must mirror that order exactly.
 */
package com.prilenia.ui8.services.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.prilenia.core.viewmodel.CollectionUtils;
import com.lordemex.data.service.mios.models.services.list.LongDescription;

import java.util.List;

public class ParcelableLongDescription implements Parcelable {
    /**
     * Android calls this to rebuild an instance, for example when a DetailsService holding this
     * description is read from a Parcel.
     */
    public static final Creator<ParcelableLongDescription> CREATOR = new Creator<ParcelableLongDescription>() {
        @Override
        public ParcelableLongDescription createFromParcel(Parcel in) {
            return new ParcelableLongDescription(in);
        }

        @Override
        public ParcelableLongDescription[] newArray(int size) {
            return new ParcelableLongDescription[size];
        }
    };
    public final String generalLocalBackImageName;
    public final String generalLocalImageName;
    public final String name;
    public final String generalLocalLeftImageName;
    public final String secondName;
    public final String servicePromoIcon;
    public final String shortDetail;
    public final String generalVideoURL;
    public final String tintColor;
    /**
     * May be null when the source had no detail list; an empty source list gives an empty list,
     * which is different from null in equals.
     */
    public final List<ParcelableServiceDescriptionListItem> descriptionItems;
    public final String description;

    /**
     * longDescription must not be null. Its nine string fields are copied as they are, and only
     * the detail list is converted.
     */
    public ParcelableLongDescription(@NonNull final LongDescription longDescription) {
        this.generalLocalBackImageName = longDescription.generalLocalBackImageName;
        this.generalLocalImageName = longDescription.generalLocalImageName;
        this.name = longDescription.name;
        this.generalLocalLeftImageName = longDescription.generalLocalLeftImageName;
        this.secondName = longDescription.secondName;
        this.servicePromoIcon = longDescription.servicePromoIcon;
        this.shortDetail = longDescription.shortDetail;
        this.generalVideoURL = longDescription.generalVideoURL;
        this.tintColor = longDescription.tintColor;
        // Each detail entry is passed to the ParcelableServiceDescriptionListItem constructor
        // through mapList. The null check keeps a missing list as null instead of handing null to
        // mapList.
        this.descriptionItems = longDescription.detailDescriptionList == null ? null : CollectionUtils.mapList(longDescription.detailDescriptionList, ParcelableServiceDescriptionListItem::new);
        this.description = longDescription.description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ParcelableLongDescription that = (ParcelableLongDescription) o;

        // All eleven fields take part, each compared null-safely, so two descriptions are equal
        // only when every string and the item list match.
        if (generalLocalBackImageName != null ? !generalLocalBackImageName.equals(that.generalLocalBackImageName) : that.generalLocalBackImageName != null)
            return false;
        if (generalLocalImageName != null ? !generalLocalImageName.equals(that.generalLocalImageName) : that.generalLocalImageName != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (generalLocalLeftImageName != null ? !generalLocalLeftImageName.equals(that.generalLocalLeftImageName) : that.generalLocalLeftImageName != null)
            return false;
        if (secondName != null ? !secondName.equals(that.secondName) : that.secondName != null)
            return false;
        if (servicePromoIcon != null ? !servicePromoIcon.equals(that.servicePromoIcon) : that.servicePromoIcon != null)
            return false;
        if (shortDetail != null ? !shortDetail.equals(that.shortDetail) : that.shortDetail != null)
            return false;
        if (generalVideoURL != null ? !generalVideoURL.equals(that.generalVideoURL) : that.generalVideoURL != null)
            return false;
        if (tintColor != null ? !tintColor.equals(that.tintColor) : that.tintColor != null)
            return false;
        // List.equals compares element by element in order, so the same items in a different order
        // make the descriptions unequal.
        if (descriptionItems != null ? !descriptionItems.equals(that.descriptionItems) : that.descriptionItems != null)
            return false;
        return description != null ? description.equals(that.description) : that.description == null;

    }

    @Override
    public int hashCode() {
        // Uses the same eleven fields as equals, in the same order, so equal descriptions always
        // share a hash.
        int result = generalLocalBackImageName != null ? generalLocalBackImageName.hashCode() : 0;
        result = 31 * result + (generalLocalImageName != null ? generalLocalImageName.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (generalLocalLeftImageName != null ? generalLocalLeftImageName.hashCode() : 0);
        result = 31 * result + (secondName != null ? secondName.hashCode() : 0);
        result = 31 * result + (servicePromoIcon != null ? servicePromoIcon.hashCode() : 0);
        result = 31 * result + (shortDetail != null ? shortDetail.hashCode() : 0);
        result = 31 * result + (generalVideoURL != null ? generalVideoURL.hashCode() : 0);
        result = 31 * result + (tintColor != null ? tintColor.hashCode() : 0);
        // List.hashCode combines element hashes in order, matching the order-sensitive list
        // comparison in equals.
        result = 31 * result + (descriptionItems != null ? descriptionItems.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is a fixed layout: generalLocalBackImageName,
        // generalLocalImageName, name, generalLocalLeftImageName, secondName, servicePromoIcon,
        // shortDetail, generalVideoURL, tintColor, the item list, and then description.
        dest.writeString(this.generalLocalBackImageName);
        dest.writeString(this.generalLocalImageName);
        dest.writeString(this.name);
        dest.writeString(this.generalLocalLeftImageName);
        dest.writeString(this.secondName);
        dest.writeString(this.servicePromoIcon);
        dest.writeString(this.shortDetail);
        dest.writeString(this.generalVideoURL);
        dest.writeString(this.tintColor);
        // writeTypedList writes a count, or -1 for a null list, followed by each item without its
        // class name. createTypedArrayList turns -1 back into null and must use the item type's
        // CREATOR.
        dest.writeTypedList(this.descriptionItems);
        dest.writeString(this.description);
    }

    /**
     * Reads nine strings, the list and the final string in the same order as writeToParcel. A
     * field added to only one side would shift every later read.
     */
    protected ParcelableLongDescription(Parcel in) {
        this.generalLocalBackImageName = in.readString();
        this.generalLocalImageName = in.readString();
        this.name = in.readString();
        this.generalLocalLeftImageName = in.readString();
        this.secondName = in.readString();
        this.servicePromoIcon = in.readString();
        this.shortDetail = in.readString();
        this.generalVideoURL = in.readString();
        this.tintColor = in.readString();
        // Returns an ArrayList, which may be a different List class from the one mapList produced,
        // but List.equals still compares only the elements. For example, an empty written list
        // reads back as an empty list, and a null one as null.
        this.descriptionItems = in.createTypedArrayList(ParcelableServiceDescriptionListItem.CREATOR);
        this.description = in.readString();
    }
}
