/*
 * Converts a ServiceDescription from the data layer into an immutable Parcelable value that can be
 * carried inside Android Parcels, such as Bundles or Intents. The public constructor copies each
 * of the thirteen fields and turns nested feature data into ParcelableFeature objects.
 * writeToParcel and the protected Parcel constructor then serialize and rebuild those same fields.
 * A Parcel has no field names, so both must use the same order and matching Parcel calls. equals
 * and hashCode cover every field, so a rebuilt instance can be compared field by field with the
 * one it came from.
 */
package com.prilenia.ui8.services.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.core.viewmodel.CollectionUtils;
import com.lordemex.data.service.mios.models.services.list.ServiceDescription;

import java.util.List;

public class ParcelableServiceDescription implements Parcelable {

    public final String localImageName;
    public final String videoUrl;
    public final String description;
    public final String title;
    public final String titleColor;
    public final List<String> linksText;
    public final List<String> links;
    public final String linkColor;
    public final ServiceDescription.ItemTemplate itemTemplate;
    public final ParcelableFeature secondFeature;
    public final ParcelableFeature firstFeature;
    public final List<ParcelableFeature> features;
    /**
     * Boxed Boolean, so null stays distinct from false through equality checks and parceling.
     */
    public final Boolean hasTopSeparator;

    public ParcelableServiceDescription(ServiceDescription serviceDescription) {
        this.localImageName = serviceDescription.localImageName;
        this.videoUrl = serviceDescription.videoURL;
        this.description = serviceDescription.description;
        this.title = serviceDescription.title;
        this.titleColor = serviceDescription.titleColor;
        this.linksText = serviceDescription.linksText;
        this.links = serviceDescription.links;
        this.linkColor = serviceDescription.linkColor;
        this.itemTemplate = serviceDescription.itemTemplate;
        // Null feature data stays null rather than becoming an empty feature, and
        // writeParcelable/readParcelable carry that null through the parcel.
        this.secondFeature = serviceDescription.secondFeatureData == null ? null : new ParcelableFeature(serviceDescription.secondFeatureData);
        this.firstFeature = serviceDescription.firstFeatureData == null ? null : new ParcelableFeature(serviceDescription.firstFeatureData);
        // Each source feature is converted by the ParcelableFeature constructor through
        // CollectionUtils.mapList; a null source list stays null.
        this.features = serviceDescription.features == null ? null : CollectionUtils.mapList(serviceDescription.features, ParcelableFeature::new);
        this.hasTopSeparator = serviceDescription.hasTopSeparator;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes instead of using instanceof means an instance of a subclass
        // never equals an instance of this class.
        if (o == null || ParcelableServiceDescription.class != o.getClass()) return false;

        ParcelableServiceDescription that = (ParcelableServiceDescription) o;

        if (localImageName != null ? !localImageName.equals(that.localImageName) : that.localImageName != null)
            return false;
        if (videoUrl != null ? !videoUrl.equals(that.videoUrl) : that.videoUrl != null)
            return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (titleColor != null ? !titleColor.equals(that.titleColor) : that.titleColor != null)
            return false;
        if (linksText != null ? !linksText.equals(that.linksText) : that.linksText != null)
            return false;
        if (links != null ? !links.equals(that.links) : that.links != null) return false;
        if (linkColor != null ? !linkColor.equals(that.linkColor) : that.linkColor != null)
            return false;
        // ItemTemplate is an enum, so identity comparison is enough and also handles null on
        // either side.
        if (itemTemplate != that.itemTemplate) return false;
        if (secondFeature != null ? !secondFeature.equals(that.secondFeature) : that.secondFeature != null)
            return false;
        if (firstFeature != null ? !firstFeature.equals(that.firstFeature) : that.firstFeature != null)
            return false;
        if (features != null ? !features.equals(that.features) : that.features != null)
            return false;
        return hasTopSeparator != null ? hasTopSeparator.equals(that.hasTopSeparator) : that.hasTopSeparator == null;

    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme over exactly the fields equals compares, with 0 for a null
        // field, so equal objects hash equally. If only title were non-null with hash h, the
        // result would be h times 31 raised to the 9th power, once for each later field, wrapping
        // on int overflow.
        int result = localImageName != null ? localImageName.hashCode() : 0;
        result = 31 * result + (videoUrl != null ? videoUrl.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (titleColor != null ? titleColor.hashCode() : 0);
        result = 31 * result + (linksText != null ? linksText.hashCode() : 0);
        result = 31 * result + (links != null ? links.hashCode() : 0);
        result = 31 * result + (linkColor != null ? linkColor.hashCode() : 0);
        result = 31 * result + (itemTemplate != null ? itemTemplate.hashCode() : 0);
        result = 31 * result + (secondFeature != null ? secondFeature.hashCode() : 0);
        result = 31 * result + (firstFeature != null ? firstFeature.hashCode() : 0);
        result = 31 * result + (features != null ? features.hashCode() : 0);
        result = 31 * result + (hasTopSeparator != null ? hasTopSeparator.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // Zero declares that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format; the Parcel constructor below must read in
        // exactly this order.
        dest.writeString(this.localImageName);
        dest.writeString(this.videoUrl);
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeString(this.titleColor);
        dest.writeStringList(this.linksText);
        dest.writeStringList(this.links);
        dest.writeString(this.linkColor);
        // The enum is written as its ordinal, with -1 for null: a constant at position 2 is
        // written as 2 and read back as values()[2]. Reordering or inserting constants changes
        // which constant a written number maps to.
        dest.writeInt(this.itemTemplate == null ? -1 : this.itemTemplate.ordinal());
        dest.writeParcelable(this.secondFeature, flags);
        dest.writeParcelable(this.firstFeature, flags);
        // writeTypedList writes a null list as a marker that createTypedArrayList reads back as
        // null.
        dest.writeTypedList(this.features);
        // writeValue stores a type tag ahead of the value, which lets a null Boolean be restored
        // as null.
        dest.writeValue(this.hasTopSeparator);
    }

    /**
     * Reads in the same order writeToParcel writes; a mismatch would shift every later field.
     */
    protected ParcelableServiceDescription(Parcel in) {
        this.localImageName = in.readString();
        this.videoUrl = in.readString();
        this.description = in.readString();
        this.title = in.readString();
        this.titleColor = in.readString();
        this.linksText = in.createStringArrayList();
        this.links = in.createStringArrayList();
        this.linkColor = in.readString();
        int tmpItemTemplate = in.readInt();
        this.itemTemplate = tmpItemTemplate == -1 ? null : ServiceDescription.ItemTemplate.values()[tmpItemTemplate];
        // Passing ParcelableFeature's class loader lets readParcelable resolve that class when
        // rebuilding the nested object.
        this.secondFeature = in.readParcelable(ParcelableFeature.class.getClassLoader());
        this.firstFeature = in.readParcelable(ParcelableFeature.class.getClassLoader());
        this.features = in.createTypedArrayList(ParcelableFeature.CREATOR);
        this.hasTopSeparator = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks up a public static field with this exact name to rebuild instances.
     * ParcelableServiceDescriptionListItem passes it to createTypedArrayList for its descriptions
     * list.
     */
    public static final Parcelable.Creator<ParcelableServiceDescription> CREATOR = new Parcelable.Creator<ParcelableServiceDescription>() {
        @Override
        public ParcelableServiceDescription createFromParcel(Parcel source) {
            return new ParcelableServiceDescription(source);
        }

        @Override
        public ParcelableServiceDescription[] newArray(int size) {
            return new ParcelableServiceDescription[size];
        }
    };
}
