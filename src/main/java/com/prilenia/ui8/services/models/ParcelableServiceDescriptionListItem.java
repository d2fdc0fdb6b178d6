/*
 * Wraps a ServiceDescriptionListItem as a Parcelable holding a title, a tint color, a template
 * enum and a list of ParcelableServiceDescription built from the item's descriptions. The
 * constructor converts the source. writeToParcel and the protected Parcel constructor carry the
 * four fields in one fixed order. equals and hashCode compare all four fields and hand the list
 * comparison to each ParcelableServiceDescription.
 */
package com.prilenia.ui8.services.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilenia.core.viewmodel.CollectionUtils;
import com.lordemex.data.service.mios.models.services.list.ServiceDescriptionListItem;

import java.util.List;

public class ParcelableServiceDescriptionListItem implements Parcelable {

    public final String title;
    public final List<ParcelableServiceDescription> descriptions;
    public final ServiceDescriptionListItem.Template template;
    public final String tintColor;


    public ParcelableServiceDescriptionListItem(ServiceDescriptionListItem serviceDescriptionListItem) {
        this.title = serviceDescriptionListItem.title;
        // Each ServiceDescription goes through the ParcelableServiceDescription constructor; a
        // null list stays null, and writeTypedList and createTypedArrayList preserve that null.
        this.descriptions = serviceDescriptionListItem.descriptions == null ? null : CollectionUtils.mapList(serviceDescriptionListItem.descriptions, ParcelableServiceDescription::new);
        this.template = serviceDescriptionListItem.template;
        this.tintColor = serviceDescriptionListItem.tintColor;
    }

    @SuppressWarnings ({ "SimplifiableIfStatement", "RedundantIfStatement" })
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ParcelableServiceDescriptionListItem.class != o.getClass()) return false;

        ParcelableServiceDescriptionListItem that = (ParcelableServiceDescriptionListItem) o;

        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (descriptions != null ? !descriptions.equals(that.descriptions) : that.descriptions != null)
            return false;
        // Template is an enum, so identity comparison is enough and also covers null.
        if (template != that.template) return false;
        return tintColor != null ? tintColor.equals(that.tintColor) : that.tintColor == null;

    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (descriptions != null ? descriptions.hashCode() : 0);
        result = 31 * result + (template != null ? template.hashCode() : 0);
        result = 31 * result + (tintColor != null ? tintColor.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // The nested descriptions are written without a class name, so reading depends on
        // ParcelableServiceDescription.CREATOR and on this same position in the stream.
        dest.writeTypedList(this.descriptions);
        // Null becomes -1, and any other template is stored by ordinal and mapped back through
        // values(). The enum's constant order must therefore match between writing and reading.
        dest.writeInt(this.template == null ? -1 : this.template.ordinal());
        dest.writeString(this.tintColor);
    }

    /**
     * Must read fields in writeToParcel's order: title, descriptions, template, then tintColor.
     */
    protected ParcelableServiceDescriptionListItem(Parcel in) {
        this.title = in.readString();
        this.descriptions = in.createTypedArrayList(ParcelableServiceDescription.CREATOR);
        int tmpTemplate = in.readInt();
        this.template = tmpTemplate == -1 ? null : ServiceDescriptionListItem.Template.values()[tmpTemplate];
        this.tintColor = in.readString();
    }

    public static final Parcelable.Creator<ParcelableServiceDescriptionListItem> CREATOR = new Parcelable.Creator<ParcelableServiceDescriptionListItem>() {
        @Override
        public ParcelableServiceDescriptionListItem createFromParcel(Parcel source) {
            return new ParcelableServiceDescriptionListItem(source);
        }

        @Override
        public ParcelableServiceDescriptionListItem[] newArray(int size) {
            return new ParcelableServiceDescriptionListItem[size];
        }
    };
}
