/*
 * Groups ConsentItems under a title and description and forms one of the sections inside a
 * ConsentGroup. A null item list from JSON becomes an empty list. Equality, hashing and Parcel
 * handling cover the title, the description and the item list, and hand each item to ConsentItem.
 */
package com.lordemex.data.service.mios.models.privacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class ConsentSection implements Parcelable {
    public final String title;
    public final String description;
    public final List<ConsentItem> consentItems;

    public ConsentSection(@JsonProperty("Title") final String title,
                          @JsonProperty("Description") final String description,
                          @JsonProperty("ConsentItems") final List<ConsentItem> consentItems) {
        this.title = title;
        this.description = description;
        this.consentItems = consentItems == null ? new ArrayList<>() : consentItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConsentSection that = (ConsentSection) o;

        // Strings are compared null-safely, and the item list is compared with List.equals, which
        // checks the size and then each ConsentItem in order.
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        return consentItems != null ? consentItems.equals(that.consentItems) : that.consentItems == null;

    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals checks with a factor of 31. With a null title and a
        // null description the result is just the item list's hash, since 31*0 + 0 is 0.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (consentItems != null ? consentItems.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConsentSection{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", consentItems=" + consentItems +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        // writeTypedList writes the count and then each item's own writeToParcel output; the
        // reading constructor rebuilds them in the same order with ConsentItem.CREATOR.
        dest.writeTypedList(this.consentItems);
    }

    protected ConsentSection(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.consentItems = in.createTypedArrayList(ConsentItem.CREATOR);
    }

    public static final Parcelable.Creator<ConsentSection> CREATOR = new Parcelable.Creator<ConsentSection>() {
        @Override
        public ConsentSection createFromParcel(Parcel source) {
            return new ConsentSection(source);
        }

        @Override
        public ConsentSection[] newArray(int size) {
            return new ConsentSection[size];
        }
    };
}
